package com.welrovex.novelvideos.app.view.dialog

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * The shared loading popup of [PopupHelper], under the names its callers use: every getter
 * returns the one view, every factory builds it on first use and returns it.
 */
object LoadingDialogHelper {

    @JvmStatic
    val loadingView: LoadingPopupView?
        @JvmName("loadingViewValue") get() = PopupHelper.loadingView

    @JvmStatic
    val loadingPopup: LoadingPopupView? get() = PopupHelper.loadingView

    @JvmStatic
    val popupView: LoadingPopupView? get() = PopupHelper.loadingView

    @JvmStatic
    val popup: LoadingPopupView? get() = PopupHelper.loadingView

    @JvmStatic
    val current: LoadingPopupView? get() = PopupHelper.loadingView

    @JvmStatic
    val currentPopup: LoadingPopupView? get() = PopupHelper.loadingView

    @JvmStatic
    fun getLoadingView(): LoadingPopupView? = PopupHelper.loadingView

    @JvmStatic
    fun showLoading(context: Context, text: String): LoadingPopupView? = PopupHelper.showLoading(context, text)

    @JvmStatic
    fun getLoading(context: Context, text: String): LoadingPopupView? = showLoading(context, text)

    @JvmStatic
    fun create(context: Context, text: String): LoadingPopupView? = showLoading(context, text)

    @JvmStatic
    fun showLoadingDialog(context: Context, text: String): LoadingPopupView? = showLoading(context, text)

    /** Builds the popup if needed and shows it. */
    @JvmStatic
    fun openLoading(context: Context) {
        showLoading(context, "")?.show()
    }

    /** Shows the popup built earlier; does nothing before the first showLoading. */
    @JvmStatic
    fun show() {
        PopupHelper.loadingView?.show()
    }
}
