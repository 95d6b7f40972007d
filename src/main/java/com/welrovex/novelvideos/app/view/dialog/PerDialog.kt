/*
 * Shows a non-cancellable prompt that asks the user to turn on notifications for the app. Building
 * the view records the hasshowpermiss flag in DynamicHolder. Tapping the open view records
 * click_per_open, tries the system notification settings for this package, falls back to the app
 * details screen, and then dismisses. The cancel view only dismisses.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment
import com.welrovex.novelvideos.app.util.ViewExt

class PerDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.per_deeplink, container, false)
        EventTracker.trackEvent("a_SysNoti_Show", "ohn8qs")
        //设置是否可以手动关闭弹窗
        isCancelable = false
        // Set when the view is built rather than when the user acts, so it records that the prompt
        // appeared even if the user then cancels.
        DynamicHolder.getInstance().apply {
            saveBoolean(
                "hasshowpermiss", true
            )
        }

        ViewExt.clickWithFilter(view.findViewById<View>(R.id.tv_cancel)) {
            dismiss()
        }
        ViewExt.clickWithFilter(view.findViewById<View>(R.id.tv_open)) {
            DynamicHolder.getInstance()
                .apply {
                    saveBoolean(
                        "click_per_open", true
                    )
                }
            try {
                val intent = Intent()
                // API 26 and later use the public notification settings action with
                // EXTRA_APP_PACKAGE. Older releases get the same action name as a literal, plus
                // app_package and app_uid extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppContextHolder.applicationContext().packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", AppContextHolder.applicationContext().packageName)
                    intent.putExtra("app_uid", AppContextHolder.applicationContext().applicationInfo.uid)
                }
                // Any exception thrown while starting this activity, such as no matching activity,
                // falls through to the app details screen.
                startActivity(intent)
            } catch (e: Exception) {
                //出现异常则跳转到应用设置界面
                val intent = Intent()
                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a package URI for the fixed name com.welrovex.novelvideos so the details
                // screen opens for that app.
                val uri = Uri.fromParts("package", "com.welrovex.novelvideos", null)
                intent.data = uri
                // Starts the fallback only if some activity resolves it; otherwise the intent is
                // skipped and the dialog still dismisses.
                if (intent.resolveActivity(AppContextHolder.applicationContext().packageManager) != null) {
                    startActivity(intent)
                }
            }
            // Runs after either branch, so the prompt closes whether or not a settings screen
            // opened.
            dismiss()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The non-null assertions require the fragment to be shown as a dialog with a window;
        // sizing it after onStart makes the window wrap its content.
        val window = dialog!!.window
        window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
