package com.welrovex.novelvideos.ui.fragment

import com.welrovex.novelvideos.app.base.DelegatePayFragment
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import callback.ActionRunnable

internal class MainFragment01CreateObserver4(private val fragment: MainFragment01) :
    Function1<String, Unit> {
    override fun invoke(productId: String) {
        LoadingDialogHelper.loadingView?.b()
        
        // The purchase is launched before the payment callback is registered with
        // DelegatePayFragment.
        fragment.launchPurchase(productId, LoginBillingCallback(fragment))
        
        DelegatePayFragment.setPaymentCallback(ActionRunnable(13))

    }
}
