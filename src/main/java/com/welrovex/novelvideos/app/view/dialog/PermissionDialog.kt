/*
 * Shows a non-cancelable permission prompt whose title and body come from the "title" and
 * "content" arguments, and logs a show event each time its view is built. Both buttons act on the
 * fragment held in host's target, which is cast to DelegateCameraScanFragment. Cancel moves that
 * fragment's navigation up, and open launches this app's system details screen from it. The caller
 * must assign host before a button is tapped, or the buttons only dismiss.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.wrapper2.MultiTypeHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.DelegateCameraScanFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment

class PermissionDialog : BaseDialogFragment() {

    @JvmField
    var host: MultiTypeHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.permission_layout, container, false)
        // Back presses and outside taps do not close it, so only the two buttons dismiss it.
        isCancelable = false

        EventTracker.trackEvent("Define_CameraPermisson_Show", "c5h88p")

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)

        // If either argument is missing, the layout's own text stays.
        val title = arguments?.getString("title")
        val content = arguments?.getString("content")

        title?.let {
            tvTitle.text = it
        }

        content?.let {
            tvContent.text = it
        }

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            host?.let {
                (it.target as DelegateCameraScanFragment<*, *>).run {
                    if (isAdded) {
                        // When the user declines, the host screen is left as well. The isAdded
                        // check skips a fragment that is already detached.
                        findNavControllerByFragment(this).navigateUp()
                    }
                }
            }
            dismiss()
        }

        view.findViewById<View>(R.id.tv_open).setOnClickListener {
            host?.let {
                (it.target as DelegateCameraScanFragment<*, *>).run {
                    if (isAdded) {
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // This builds a "package:<name>" URI so the settings screen opens on
                            // this app's own details page.
                            intent.data = Uri.fromParts("package", this.context?.packageName, null)
                            // Starting from the host fragment sends the result to its
                            // onActivityResult with request code 135.
                            this.startActivityForResult(intent, 135)
                        } catch (e: Exception) {
                            // Ignored when the app settings screen cannot be opened
                        }
                    }
                }
            }
            dismiss()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The size is set in onResume because the dialog window exists by then. Wrap-content
        // replaces the window size the style gives.
        dialog!!.window!!.setLayout(width, height)
    }
}
