/*
 * Upgrade prompt that is not cancelable and shows the title and body of updateInfo. An "optional"
 * update stores a record with the current version code under "tip_upgrade" and shows the close
 * button. Any other type hides the close button, so the dialog can only be left through the store.
 * Tapping upgrade opens the app's store page, and the window takes a fixed share of the screen on
 * resume.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.enity.UpGradeBean
import com.welrovex.novelvideos.data.response.UpdateVersionBean
import app.codec.CodecHelper
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.util.ViewExt

class UpgradeDialog : BaseDialogFragment() {
    /**
     * Has to be assigned before onCreateView, since it is only a field and is never restored from
     * arguments.
     */
    var updateInfo: UpdateVersionBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, container, false)
        isCancelable = false
        updateInfo?.apply {
            // The "tip_upgrade" record is saved each time an optional prompt's view is created,
            // with the flag set and the running version code.
            if (updateType == "optional") {
                val bean = UpGradeBean()
                bean.versionCode = CommonUtils.getVersionCode(AppContextHolder.getAppContext())
                bean.isHasShowUnEnable = true
                DynamicHolder.getInstance().saveString("tip_upgrade", CodecHelper.toJson(bean))
                root.findViewById<LangTextView>(R.id.tv_close).visibility = View.VISIBLE
            } else {
                // With the close button gone and isCancelable false, nothing in this dialog
                // dismisses it.
                root.findViewById<LangTextView>(R.id.tv_close).visibility = View.GONE
            }
            root.findViewById<LangTextView>(R.id.title).text = updateInfo?.title
            root.findViewById<TextView>(R.id.content).text = updateInfo?.body
        }

        val upgradeView = root.findViewById<View>(R.id.tv_upgrade)
        ViewExt.clickWithFilter(upgradeView) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + AppContextHolder.getAppContext().packageName)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
        val closeView = root.findViewById<View>(R.id.tv_close)
        ViewExt.clickWithFilter(closeView) {
            dismiss()
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        val d = dialog
        // Width is 76% of the screen width, so 1080 px gives 820.8, which toInt truncates to 820.
        val width = ViewExt.screenWidth(AppContextHolder.getAppContext()) * 0.76
        val windowManager = AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        // Real screen height including system bars, or -1 without a window manager
        val screenHeight = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.y
        }
        // Height is 31% of the real display height including system bars, so 2400 px gives 744.
        val height = screenHeight * 0.31
        // The double bang means this throws when the dialog or its window is missing at resume.
        d!!.window!!.setLayout(width.toInt(), height.toInt())
    }
}
