/*
 * Runs a camera QR scan inside a fragment. onViewCreated looks up the viewfinder and the
 * previewView; only when the preview exists does it build a CameraScan, pass it through
 * configureScanner and call startCamera. startCamera starts the camera when CAMERA is granted and
 * otherwise requests it with permissionRequestCode. onRequestPermissionsResult retries startCamera
 * on grant or shows a PermissionDialog on denial, and onDestroyView releases the scanner.
 */
package com.welrovex.novelvideos.app.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.PermissionDialog
import com.welrovex.novelvideos.app.view.zxinglite.viewfinderview.ViewfinderView

import app.wrapper2.MultiTypeHolder

import camerascan.CameraScan
import camerascan.OnScanResultCallback

import scanconfig.CameraConfig

/**
 * 适用于Fragment的相机扫描基类，可在子类的configureScanner方法中对扫描器进行自定义配置。
 */
abstract class DelegateCameraScanFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>(),
    OnScanResultCallback {
    /**
     * This stays null when the layout has no previewView, and every use goes through a safe call,
     * so startCamera then does nothing.
     */
    var scanner: CameraScan? = null
    var rootView: View? = null
    var viewfinder: ViewfinderView? = null
    /**
     * Matches the request made in startCamera to its result in onRequestPermissionsResult.
     */
    val permissionRequestCode = 134

    abstract fun createCameraConfig(): CameraConfig

    /**
     * Called once per scanner before startCamera, so the camera config and this fragment as result
     * callback are set before the camera starts; overrides can call super and then adjust.
     */
    open fun configureScanner(scanner: CameraScan) {
        scanner.cameraConfig = createCameraConfig()
        scanner.analyzer = null
        val config = scanner.feedbackManager
        if (config != null) {
            config.enabled = (false)
        }
        scanner.resultCallback = (this)
    }

    final override fun onDestroyView() {
        // The field still refers to the released scanner afterwards.
        scanner?.release()
        super.onDestroyView()
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty result array, which Android gives when the request is interrupted, counts
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {

                EventTracker.trackEvent("System_CameraPermisson_Allow", "orkzv5")


                // startCamera checks the permission again before it starts the camera.
                startCamera()
            } else {

                // isAdded guards the resources and the parentFragmentManager used below.
                if (isAdded) {
                    val bundle = Bundle().apply {
                        putString(
                            "title", resources.getString(R.string.scanning_qr_needs_camera_access)
                        )
                        putString(
                            "content", resources.getString(R.string.go_to_settings_and_allow_camera_access)
                        )
                    }
                    val listener = MultiTypeHolder(this, 19)
                    val permissionDialog = PermissionDialog().apply {
                        arguments = bundle
                        host = listener
                    }

                    permissionDialog.show(parentFragmentManager, "PermissionDialog")
                }
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewfinderId = R.id.viewfinderView
        if (viewfinderId != -1 && viewfinderId != 0) viewfinder = view.findViewById(viewfinderId)
        rootView = view
        val previewView = view.findViewById<PreviewView>(R.id.previewView)


        if (previewView != null) {
            scanner = CameraScan(this, previewView)
            configureScanner(scanner!!)
            startCamera()

        }

        viewfinder?.setViewfinderStyle(0)
        viewfinder?.setLabelText(resources.getString(R.string.the_qr_code_has_expired))
        // The label text is set, but it is drawn in a transparent colour.
        viewfinder?.setLabelTextColor(resources.getColor(com.free.baselib.R.color.transparent))
        viewfinder?.setLabelTextSize(resources.getDimension(R.dimen.dp_18))

        viewfinder?.setLabelTextLocation(ViewfinderView.TextLocation.BOTTOM)

    }

    fun startCamera() {
        scanner?.let {
            // apply logs the check result and passes the same value on to the comparison.
            if (ContextCompat.checkSelfPermission(
                    mActivity, Manifest.permission.CAMERA
                ).apply { Log.e("startCamera", this.toString()) } != PackageManager.PERMISSION_GRANTED) {
                val permissions = arrayOf(Manifest.permission.CAMERA)
                Log.d("startCamera", "requestPermissions: $permissions")

                requestPermissions(permissions, permissionRequestCode)
            } else {
                it.startCamera()
            }
        }
    }
}
