/*
 * Bottom sheet that asks the user to log in. It builds a privacy/terms sentence whose two links
 * open the matching URLs. The close button reports onConfirm and dismisses. The login button
 * reports onCancel2 and leaves the sheet open. Both the show and the login click are logged with
 * the "from" argument as their value, so setBundle must come before the view is created.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.EventTracker
import appcontext.AppContextHolder
import span.PrivacySpanHelper
import java.util.LinkedHashMap
import com.welrovex.novelvideos.app.util.ViewExt

class TipLoginDialog(context: Context) : BottomPopupView(context) {
    var loginListener: DialogActionListener? = null
    private var arguments: Bundle? = null
    private val hostContext: Context = context
    override fun getImplLayoutId(): Int {
        return R.layout.layout_tip_login
    }

    /**
     * Has to be called before onCreate runs, because that is the only place the "from" argument is
     * read.
     */
    fun setBundle(bundle: Bundle?) {
        arguments = bundle
    }

    override fun onCreate() {
        val close = findViewById<View>(R.id.close)
        // The listener is called before dismiss, so it still runs while the popup is showing.
        ViewExt.clickWithFilter(close) {
            loginListener?.onConfirm()
            dismiss()
        }
        val tv_pri = findViewById<TextView>(R.id.tv_pri)
        // The sentence template takes the privacy label as its first argument and the service
        // label as its second.
        val str = String.format(
            AppContextHolder.getAppContext().getString(R.string.by_continue_you_agree_to),
            AppContextHolder.getAppContext().getString(R.string.fragment_about_privacy),
            AppContextHolder.getAppContext().getString(R.string.fragment_about_service)
        )
        PrivacySpanHelper(AppContextHolder.getAppContext()) {
            // Matches the tapped view by its text: only the exact service label opens the service
            // agreement, and any other text opens the privacy policy.
            if ((it as TextView).text == AppContextHolder.getAppContext().getString(R.string.fragment_about_service)) {
                CommonUtils.openUrl(
                    AppContextHolder.getAppContext(),
                    AppContextHolder.getAppContext().getString(R.string.URL_SERVE_AGREEMENT)
                )
            } else {
                CommonUtils.openUrl(
                    AppContextHolder.getAppContext(),
                    AppContextHolder.getAppContext().getString(R.string.URL_PRIVACY_POLICY)
                )
            }
        }
            .apply {
                setContent(
                    str,
                    AppContextHolder.getAppContext().getString(R.string.fragment_about_privacy),
                    AppContextHolder.getAppContext().getString(R.string.fragment_about_service),
                    AppContextHolder.getAppContext().getString(R.string.URL_PRIVACY_POLICY),
                    AppContextHolder.getAppContext().getString(R.string.URL_SERVE_AGREEMENT)
                )
                spanColor = R.color.white
                underline = false
                attachTo(tv_pri)
            }

        // A missing bundle or key gives an empty string, so both events always carry a "value"
        // entry.
        val from = arguments?.getString("from")
        val showParams = LinkedHashMap<String, String>()
        showParams["value"] = from ?: ""
        EventTracker.trackEvent("LoginGuide_Show", "frovsa", showParams)

        val loginBtn = findViewById<View>(R.id.clt_fb)

        ViewExt.clickWithFilter(loginBtn) {
            val clickParams = LinkedHashMap<String, String>()
            clickParams["value"] = from ?: ""
            EventTracker.trackEvent("LoginGuide_Login_Click", "drg4b9", clickParams)
            // Login is reported through onCancel2 and does not dismiss; closing the sheet is left
            // to the listener.
            loginListener?.onCancel2()
        }


    }


    companion object {
        const val defaultType: Int = 0
    }

}
