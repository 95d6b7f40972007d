/*
 * Shows a bottom sheet where the user must accept three rules before logging in. It posts the
 * login data on the default EventBus, imported under the alias AppInfoHelper. Each rule's checked
 * state lives in its ImageView tag as a Boolean. refreshLoginState derives the select-all icon and
 * the login button's state from the three rule tags. show() sets data and type1 before showing the
 * sheet, and the login tap reads them only when it fires.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.response.LoginBean
import appcontext.AppContextHolder
import android.content.Intent
import android.net.Uri
import span.PrivacySpanHelper
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage

class KrRuleDialog(context: Context) : BottomPopupView(context) {
    companion object {
        /**
         * show() moves the previous currentInstance into lastInstance and then stores the new
         * dialog, so lastInstance is the one shown just before.
         */
        var currentInstance: KrRuleDialog? = null
        var lastInstance: KrRuleDialog? = null

        // Opens the consent sheet for this login data; its login tap posts the data with type.
        fun show(context: Context, data: LoginBean?, type: Int) {
            val dialog = KrRuleDialog(context)
            dialog.data = data
            dialog.type1 = type
            lastInstance = currentInstance
            currentInstance = dialog
            dialog.show()
        }
    }
    var allCheck: ImageView? = null
    var allCheck1: ImageView? = null
    var allCheck2: ImageView? = null
    var allCheck3: ImageView? = null
    var tvLogin: TextView? = null
    /**
     * Sent as the event's second value when login is tapped; if it is still null, 23 is sent
     * instead.
     */
    var type1:Int?=null
    var data: LoginBean? = null
    override fun getImplLayoutId(): Int = R.layout.kr_rule

    override fun onCreate() {
        EventTracker.trackEvent("KR_LoginAuthority_Show", "xcgago")
        allCheck = findViewById(R.id.all_check)
        allCheck1 = findViewById(R.id.all_check1)
        allCheck2 = findViewById(R.id.all_check2)
        allCheck3 = findViewById(R.id.all_check3)
        tvLogin = findViewById(R.id.tv_login)
        // All rule tags start false, so login starts disabled with the unchecked background.
        tvLogin?.setBackgroundResource(R.drawable.login_kr_uncheck_bg)
        tvLogin?.setTextColor(AppContextHolder.get().resources.getColor(R.color.white))
        tvLogin?.isEnabled = false
        var tv1: TextView? = findViewById<TextView>(R.id.tv_1)
        var tv2: TextView? = findViewById<TextView>(R.id.tv_2)
        var tv3 = findViewById<TextView>(R.id.tv_3)
        val str1 = AppContextHolder.get().resources.getString(R.string.rule_dialog_tip_01)
        // str1 is a format string filled with the privacy-policy title. str3 appends tip_02 after
        // a space.
        val str2 = String.format(str1, AppContextHolder.get().resources.getString(R.string.fragment_about_privacy))
        val str3 = "$str2 ${AppContextHolder.get().resources.getString(R.string.rule_dialog_tip_02)}"
        val spanStr = AppContextHolder.get().resources.getString(R.string.fragment_about_privacy)
        val spanLink = AppContextHolder.get().getString(R.string.URL_PRIVACY_POLICY)
        // The link text passed is str2, the whole formatted sentence that opens str3, so
        // everything before the tip_02 suffix becomes the link. spanStr is passed as agreement.
        setAgreementSpan(tv1!!,str3,spanStr,str2,spanLink)
        val str4 = AppContextHolder.get().resources.getString(R.string.rule_dialog_tip_01)
        val str5 = String.format(str4, AppContextHolder.get().resources.getString(R.string.fragment_about_service))
        val str6 = "$str5 ${AppContextHolder.get().resources.getString(R.string.rule_dialog_tip_02)}"
        val spanStr2 = AppContextHolder.get().resources.getString(R.string.fragment_about_service)
        val spanLink2 = AppContextHolder.get().getString(R.string.URL_SERVE_AGREEMENT)
        setAgreementSpan(tv2!!,str6,spanStr2,str5,spanLink2)
        val str7 = AppContextHolder.get().resources.getString(R.string.rule_dialog_title02)
        // The age rule fills "18" into its format string and gets no link.
        val str8 = String.format(str7,"18") + " "+AppContextHolder.get().resources.getString(R.string.rule_dialog_tip_02)
        tv3.setText(str8)
        allCheck?.setImageResource(R.mipmap.rule_uncheck)
        // Tags must hold a Boolean before any click, because the click handlers cast them with "as
        // Boolean".
        allCheck?.setTag(false)
        allCheck1?.setImageResource(R.mipmap.rule_uncheck)
        allCheck1?.setTag(false)
        allCheck2?.setImageResource(R.mipmap.rule_uncheck)
        allCheck2?.setTag(false)
        allCheck3?.setImageResource(R.mipmap.rule_uncheck)
        allCheck3?.setTag(false)
        allCheck?.setOnClickListener {
            // If all three rules are checked, this tap clears them all. If any rule is unchecked,
            // it checks all three; for example, two checked and one unchecked become three
            // checked.
            if (allCheck1?.tag as Boolean && allCheck2?.tag as Boolean &&  allCheck3?.tag as Boolean){
                allCheck?.setImageResource(R.mipmap.rule_uncheck)
                allCheck1?.tag = false
                allCheck1?.setImageResource(R.mipmap.rule_uncheck)
                allCheck2?.tag = false
                allCheck2?.setImageResource(R.mipmap.rule_uncheck)
                allCheck3?.tag = false
                allCheck3?.setImageResource(R.mipmap.rule_uncheck)
            } else {
                allCheck?.setImageResource(R.mipmap.rule_checked)
                allCheck1?.tag = true
                allCheck1?.setImageResource(R.mipmap.rule_checked)
                allCheck2?.tag = true
                allCheck2?.setImageResource(R.mipmap.rule_checked)
                allCheck3?.tag = true
                allCheck3?.setImageResource(R.mipmap.rule_checked)
            }
            // Recomputes the select-all icon and login state from the three rule tags after this
            // tap changed them.
            refreshLoginState()
        }
        allCheck1?.setOnClickListener {
            // The icon is picked from the old tag, and then the tag is flipped to match it; each
            // rule's handler works this way.
            allCheck1?.setImageResource(if (allCheck1?.tag as Boolean) R.mipmap.rule_uncheck else R.mipmap.rule_checked)
            allCheck1?.tag = !(allCheck1?.tag as Boolean)
            refreshLoginState()
        }
        allCheck2?.setOnClickListener {
            allCheck2?.setImageResource(if (allCheck2?.tag as Boolean) R.mipmap.rule_uncheck else R.mipmap.rule_checked)
            allCheck2?.tag = !(allCheck2?.tag as Boolean)
            refreshLoginState()
        }
        allCheck3?.setOnClickListener {
            allCheck3?.setImageResource(if (allCheck3?.tag as Boolean) R.mipmap.rule_uncheck else R.mipmap.rule_checked)
            allCheck3?.tag = !(allCheck3?.tag as Boolean)
            refreshLoginState()
        }
        tvLogin?.setOnClickListener {
            // Without login data nothing is posted. The sheet is not dismissed here after posting.
            if (data == null) return@setOnClickListener
            EventTracker.trackEvent("KR_LoginAuthority_LoginClick", "1gx7ao")
            AppInfoHelper.getDefault().post(EventMessage(data!!.type, type1?:23, data))
        }
    }

    // Login is enabled only when every rule is accepted; a missing check view counts as accepted
    fun refreshLoginState() {
        if (allCheck1?.tag != false && allCheck2?.tag != false && allCheck3?.tag != false){
            // The select-all tag is kept in step with the three rule tags, although the select-all
            // click reads only the rule tags.
            allCheck?.setImageResource(R.mipmap.rule_checked)
            allCheck?.setTag(true)
            tvLogin?.setBackgroundResource(R.drawable.login_kr_bg)
            tvLogin?.setTextColor(AppContextHolder.get().resources.getColor(R.color.white))
            tvLogin?.isEnabled = true
        } else {
            allCheck?.setImageResource(R.mipmap.rule_uncheck)
            allCheck?.setTag(false)
            tvLogin?.setBackgroundResource(R.drawable.login_kr_uncheck_bg)
            tvLogin?.setTextColor(AppContextHolder.get().resources.getColor(R.color.white))
            tvLogin?.isEnabled = false
        }
    }

    /**
     * Shows subAgreement and links the linkText part of it to url, opened in the browser. A
     * linkText that does not occur in subAgreement gets no link.
     */
    fun setAgreementSpan(textView: TextView, subAgreement: String, agreement: String, linkText: String, url: String) {
        // The helper's click callback opens url with an ACTION_VIEW intent from the TextView's
        // context.
        val spannableTextBuilder = PrivacySpanHelper(AppContextHolder.get()) {
            textView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        spannableTextBuilder.setContent(subAgreement, linkText, "", url, "")
        // A color resource id, not a resolved color value, is assigned to spanColor.
        spannableTextBuilder.spanColor = R.color._4A4A4A
        spannableTextBuilder.attachTo(textView)
    }
}
