/*
 * Reacts to a payment success state without reading it. It shows a centered pay-success toast,
 * calls b() on the loading view, refreshes the fragment's banner, and then handles any pending
 * deeplink.
 */
package com.welrovex.novelvideos.ui.fragment

import com.free.baselib.util.toast.Location
import com.free.baselib.util.toast.ToastBox
import com.free.baselib.util.toast.ToastTextStyle
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import net.sydalor.ResultUiState

internal class MainFragment01CreateObserver7(private val fragment: MainFragment01) :
    Function1<ResultUiState<Any>, Unit> {
    override fun invoke(responseData: ResultUiState<Any>) {
        ToastBox.setParams(
            0,
            100,
            0,
            0f,
            0,
            ToastTextStyle.Black,
            Location.CENTER
        )
            .showToast(
                R.string.fragment_pay_successful
            )

        LoadingDialogHelper.loadingView?.b()

        fragment.refreshBanner()

        // 支付成功，处理待执行的 Deeplink
        fragment.handlePendingDeeplink()
    }
}
