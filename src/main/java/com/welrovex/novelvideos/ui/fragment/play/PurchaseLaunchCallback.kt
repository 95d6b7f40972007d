/*
 * Runs once an order id is available: it calls b() on the loading view, starts the purchase for
 * that order with a PlayerTimerCallback, and then binds an ActionRunnable with code 16 to the
 * product store.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper as LoadingPopupHolder
import callback.ActionRunnable
import com.welrovex.novelvideos.app.base.DelegatePayFragment

class PurchaseLaunchCallback(private val fragment: PlayerFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            val orderId = p1 as String

            LoadingPopupHolder.loadingView?.b()

            launchPurchase(orderId, PlayerTimerCallback(fragment = fragment))

            val callback = ActionRunnable(16)
            DelegatePayFragment.bindProductStore(callback)
        }
    }
