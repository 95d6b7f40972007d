/*
 * Runnable that performs one shop-screen step on ShopFragment, chosen by action, so a caller can
 * post it to a Handler or a view and have it run later on that thread. ShopBillingListener posts
 * actions 1, 2 and 5, and 5 falls into the final branch.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.view.View
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper as LoadingPopup

class ShopDelayedTask(
    val fragment: ShopFragment,
    val action: Int
) : Runnable {

    /**
     * Action 0 attaches the item click listener, 1 shows the items, 2 and 4 open loading
     * popups, 3 re-verifies payment, and any other value closes the popup and shows content.
     */
    override fun run() {
        when (action) {
            0 -> {
                fragment.shopAdapter.setOnItemClickListener(ShopItemClickListener(fragment))
            }
            1 -> {
                fragment.shopAdapter.setList(fragment.shopItems)
                fragment.mBinding.clt.visibility = View.VISIBLE
            }
            2 -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                val popupView = LoadingPopup.create(
                    fragment.requireContext(), AppContextHolder.getAppContext().getString(R.string.fragment_pay_paying)
                )
                popupView?.o()
            }
            3 -> {
                // A null payId or orderId is sent as an empty string, while tradeNo and
                // purchaseToken pass unchanged, in the same argument order as
                // ShopBillingListener.onSuccess.
                fragment.payPlayViewModel.verifyPayment(
                    fragment.payPlayViewModel.tradeNo,
                    fragment.payPlayViewModel.payId ?: "",
                    fragment.payPlayViewModel.orderId ?: "",
                    fragment.payPlayViewModel.purchaseToken
                )
            }
            4 -> {
                val popupView = LoadingPopup.create(
                    fragment.hostActivity, ""
                )
                popupView?.o()
            }
            else -> {
                LoadingPopup.currentPopup?.b()
                fragment.loadService?.showSuccess()
            }
        }
    }
}
