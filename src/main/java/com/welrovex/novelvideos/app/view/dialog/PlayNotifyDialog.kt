/*
 * Shows a non-cancelable prompt to enable notifications. Each time its view is built, it stores
 * the "hasshowpermiss" flag in DynamicHolder. Tapping either the center image or the main button
 * stores "click_per_open", opens the notification settings through AndroidUtils, and dismisses.
 * The cancel text and close icon only dismiss. The tracking events fire only when the "from"
 * argument equals "choose_ep".
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.playsession.AndroidUtils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment

class PlayNotifyDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.play_notify_dialog, container, false)
        isCancelable = false

        // The value is read once here, and the click lambdas below capture it.
        val fromType = arguments?.getString("from")

        if (fromType == "choose_ep") {
            EventTracker.trackEvent("a_EPPage_Notification_Show", "i0n254")
        }
        // This is saved on every view creation, before any tap, so it records that the prompt was
        // shown even if the user just closes it.
        DynamicHolder.getInstance().saveBoolean("hasshowpermiss", true)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.img_close).setOnClickListener {
            dismiss()
        }
        // The image and the button run the same steps, so a change to one should be made to the
        // other.
        view.findViewById<View>(R.id.img_center).setOnClickListener {
            if (fromType == "choose_ep") {
                EventTracker.trackEvent("a_EPPage_Notification_Click", "nknyg3")
            }
            // The flag is saved before settings open, so it is stored even if opening settings
            // does not succeed.
            DynamicHolder.getInstance().saveBoolean("click_per_open", true)
            AndroidUtils.openNotificationSettings(this)
            dismiss()
        }
        view.findViewById<View>(R.id.tv_btn).setOnClickListener {
            if (fromType == "choose_ep") {
                EventTracker.trackEvent("a_EPPage_Notification_Click", "nknyg3")
            }
            DynamicHolder.getInstance().saveBoolean("click_per_open", true)
            AndroidUtils.openNotificationSettings(this)
            dismiss()
        }
        return view
    }
}
