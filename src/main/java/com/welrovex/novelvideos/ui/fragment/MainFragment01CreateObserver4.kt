package com.welrovex.novelvideos.ui.fragment

import com.welrovex.novelvideos.app.base.DelegatePayFragment
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import callback.ActionRunnable

internal class MainFragment01CreateObserver4(private val fragment: MainFragment01) :
    Function1<String, Unit> {
    override fun invoke(productId: String) {
        LoadingDialogHelper.loadingView?.b()
        
        // The purchase is launched before the pay screen's holder is bound as DelegatePayFragment's
        // product store.
        fragment.launchPurchase(productId, LoginBillingCallback(fragment))
        
        DelegatePayFragment.bindProductStore(ActionRunnable(13))

    }
}
