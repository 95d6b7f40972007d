/*
 * Scans QR codes and accepts only hierarchical URIs whose query has action=login and an auth_key.
 * An accepted scan stores its query values in fields and asks the view model for app config. The
 * two LiveData observers read those fields later. On app-config success they pass the fields to
 * the scan-login screen. On any rejection or failure, scanning is turned back on. Scanning stays
 * off from the moment a result arrives until one of these paths ends it.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.DelegateCameraScanFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.view.dialog.PopupHelper
import com.welrovex.novelvideos.databinding.ZxlCameraScanBinding
import com.welrovex.novelvideos.viewmodel.ScanViewModel
import camerascan.CameraScan
import scanconfig.CameraConfig
import decode.ScanData
import scan.ScanResult

class QRFragment : DelegateCameraScanFragment<ScanViewModel, ZxlCameraScanBinding>() {

    /**
     * These hold the last scan that passed the hierarchical check, even if it was then rejected,
     * and the observers read them later.
     */
    private var host: String? = null
    private var action: String? = null
    private var authKey: String? = null
    private var redirectUrl: String? = null
    private var sign: String? = null

    override fun onScanResult(result: ScanResult<ScanData>) {
        // Scanning is paused so no further results arrive while this one is handled, and each
        // early return below turns it back on.
        scanner?.scanEnabled = false
        EventTracker.trackEvent("ScanPage_ScanQR", "yu4p7v")
        val uri = Uri.parse(result.data.text)
        // opaque URIs (tel:, WIFI:, ...) have no query parameters
        if (!uri.isHierarchical || uri.queryParameterNames.size == 0) {
            scanner?.scanEnabled = true
            return
        }
        host = uri.host
        action = uri.getQueryParameter("action")
        authKey = uri.getQueryParameter("auth_key")
        redirectUrl = uri.getQueryParameter("redirect_url")
        sign = uri.getQueryParameter("sign")
        // Any action other than "login" is rejected, so "?action=logout&auth_key=k" resumes
        // scanning.
        if (host.isNullOrEmpty() || action.isNullOrEmpty() || authKey.isNullOrEmpty() || action != "login") {
            scanner?.scanEnabled = true
            return
        }
        // The loading popup stays up until one of the observers dismisses it.
        val popup = PopupHelper.showLoading(hostActivity, App.instance!!.getString(R.string.fragment_gift_sending_out))
        popup?.show()
        host?.let {
            viewModel.getAppConfig()
        }
    }

    private fun entryHost(entry: String?): String? {
        val trimmed = entry?.trim()
        if (trimmed.isNullOrEmpty()) return null
        return Uri.parse(if (trimmed.contains("://")) trimmed else "//$trimmed").host
    }

    override fun initView() {
    }

    override fun createObserver() {
        viewModel.checkKeyState.observe(this) {
            if (it.isSuccess) {
                // Null or empty data goes to the rejection branch below.
                val whiteList = it.data as ArrayList<String>?
                val domain = host
                // the scanned host must match the host of one of the returned entries
                if (!whiteList.isNullOrEmpty() && !domain.isNullOrEmpty() && whiteList.any { pre -> entryHost(pre).equals(domain, ignoreCase = true) }) {
                    viewfinder?.setLabelTextColor(resources.getColor(com.free.baselib.R.color.transparent))
                    // The label is hidden by making it transparent, then the stored key and sign
                    // are sent on.
                    viewModel.checkKey(authKey, sign)
                } else {
                    val map = LinkedHashMap<String, String>()
                    map["value"] = "qr"
                    EventTracker.trackEvent("LoginKey_Expired", "dpic40", map)
                    viewfinder?.setLabelTextColor(resources.getColor(com.free.baselib.R.color.black))
                    scanner?.scanEnabled = true
                    PopupHelper.loadingView?.dismiss()
                }
            } else {
                // On a failed request, scanning resumes and the loading popup closes, with no
                // tracking event.
                ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error))
                scanner?.scanEnabled = true
                PopupHelper.loadingView?.dismiss()
            }
        }
        viewModel.appConfigState.observe(this) {
            // The popup is dismissed before the result is checked, so it closes on both outcomes.
            PopupHelper.loadingView?.dismiss()
            val bundle = Bundle()
            bundle.putString("from", "webqr")
            bundle.putString("action", action)
            bundle.putString("auth_key", authKey)
            bundle.putString("redirect_url", redirectUrl)
            bundle.putString("sign", sign)
            if (it.isSuccess) {
                bundle.putString("State", "check_key_success")
                // The target screen gets the raw query values plus the State marker.
                findNavControllerByFragment(this).navigateAction(R.id.action_to_scanLoginFragment, bundle)
            } else {
                val map = LinkedHashMap<String, String>()
                map["value"] = "qr"
                EventTracker.trackEvent("LoginKey_Expired", "dpic40", map)
                viewfinder?.setLabelTextColor(resources.getColor(com.free.baselib.R.color.black))
                scanner?.scanEnabled = true
            }
        }
    }

    override fun initData() {
        // The top padding is the status-bar height, which keeps the back icon below the
        // transparent status bar; the other sides use 20dp.
        val f = ViewExt.dp2px(App.instance, 20.0)
        mBinding.imageView.setPadding(f, NetworkConfig.statusBarHeight, f, f)
        mBinding.imageView.setOnClickListener {
            findNavControllerByFragment(this).navigateUp()
        }
        EventTracker.trackEvent("ScanPage_Show", "nok0v8")
    }

    override fun onResumeVisible() {
        // This runs on every resume, so the transparent status bar with light icons is set again
        // after returning from other screens.
        val impler = ImmersionBar.with(this)
        impler.statusBarDarkFont(false)
        impler.transparentStatusBar()
        impler.navigationBarColor(R.color.black)
        impler.init()
    }

    override fun createCameraConfig(): CameraConfig {
        var builder = CameraConfig().apply {
            this.backCamera = true
            this.autoFocus = true
        }
        return builder
    }

    override fun configureScanner(scanner: CameraScan) {
        super.configureScanner(scanner)
        // When the scanner has no feedback manager, beep and vibration are left unset.
        val scanConfigImpl: CameraScan.FeedbackManager? = scanner.feedbackManager
        scanConfigImpl?.beepEnabled = true
        scanConfigImpl?.vibrateEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 135: returning from the camera permission request
        if (requestCode == 135 && isAdded) {
            if (requestCode == 135) {
                // The allow event is logged only when the permission is granted, but the camera
                // starts either way.
                if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    EventTracker.trackEvent("Define_CameraPermisson_Allow", "na3yvk")
                }
            }
            startCamera()
        }
    }

}
