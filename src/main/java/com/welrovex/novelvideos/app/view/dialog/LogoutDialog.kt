/*
 * Builds the non-cancellable sign-out confirmation dialog for the settings page. The content text
 * is formatted with the current user ID, and the tip substring inside it is painted black. The
 * sign-out button starts disabled with a count of 3. A CountDownHelper whose DynamicHolder target
 * holds this dialog and the button is started when the view is created and cancelled in onDestroy.
 * A sign-out click shows a loading dialog and calls loginOut on the SettingFragment view model,
 * which needs the host to set settingPageHolder.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.ui.fragment.my.SettingFragment
import com.welrovex.novelvideos.viewmodel.SettingViewModel
import app.wrapper2.MultiTypeHolder
import com.welrovex.novelvideos.app.util.ViewExt

class LogoutDialog : BaseDialogFragment() {
    @JvmField
    var countdownLimit = 4
    @JvmField
    var countDownTimer: CountDownHelper? = null
    @JvmField
    var settingPageHolder: MultiTypeHolder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 设置背景黑色透明
        dialog?.window?.setDimAmount(0.80f)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, container, false)
        //设置是否可以手动关闭弹窗
        isCancelable = false
        EventTracker.trackEvent("Logout_Alert_Show", "29l9vf")
        val content: TextView = view.findViewById(R.id.tv_content)
        // Uses an empty user ID when no user info is available, so the text still formats.
        val format: String = String.format(
            AppContextHolder.app().resources.getString(R.string.attention_content),
            UserInfoManager.getUserInfo()?.userId ?: ""
        )
        val builder = SpannableString(format)
        val span = ForegroundColorSpan(0xff000000.toInt())
        // Case-sensitive search for the tip inside the formatted content. For example, a tip of
        // length 6 found at index 12 gives a span from 12 to 18.
        val start = builder.toString().indexOf(
            AppContextHolder.app().resources.getString(R.string.attention_content_tip),
            0,
            false
        )
        val end = AppContextHolder.app().resources.getString(R.string.attention_content_tip).length + start
        // A missing tip gives start -1 and an end of length minus 1, so the span is applied only
        // when the tip was found.
        if (start != -1) {
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        content.text = builder

        ViewExt.clickWithFilter(view.findViewById<View>(R.id.login_cancel)) {
            // The cancel event is tracked before the dialog is dismissed.
            EventTracker.trackEvent("Logout_Alert_Cancel", "236nvh")
            dismiss()
        }
        val logoutButton: TextView = view.findViewById(R.id.login_out)
        logoutButton.isEnabled = false
        // The resource text is joined with " (%s)" before formatting, so the label becomes that
        // text followed by (3). The resource text itself must contain no format specifiers.
        logoutButton.text = String.format(
            AppContextHolder.app().resources.getString(R.string.fragment_setting_tx_sign_out) + " (%s)",
            "3"
        )
        ViewExt.clickWithFilter(logoutButton) {
            EventTracker.trackEvent("Logout_Alert_Logout", "xnauhl")
            // Without a holder, the click only records the event. The target must be a
            // SettingFragment, or the cast throws.
            settingPageHolder?.let { holder ->
                val fragment = holder.target as SettingFragment
                // The ?. skips o() when showLoading returns null; loginOut is called either way.
                LoadingDialogHelper.showLoading(fragment.hostActivity, "")?.o()
                (fragment.viewModel as SettingViewModel).loginOut()
            }
        }

        //按钮倒计时逻辑
        countDownTimer = CountDownHelper(3000L, 1000L).apply {
            this.target = DynamicHolder(7, this@LogoutDialog, logoutButton, false)
            start()
        }

        return view
    }

    override fun onDestroy() {
        // Stops the countdown started in onCreateView; the null check covers the case where
        // onCreateView never ran.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs after the dialog is shown in onStart, so the window wraps the layout.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
