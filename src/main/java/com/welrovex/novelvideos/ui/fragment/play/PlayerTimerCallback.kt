/*
 * Serves both the billing callbacks and the auto-play countdown of one PlayerFragment. A billing
 * failure posts InitTask(25) to the main looper, a success sends the purchase to the fragment's
 * payment view model, and received purchases show a paying dialog. Ticks and the finish write
 * NetworkConfig.autoPlayState, 0 while counting and 1 when done. Each also runs a
 * PlayerActionRunnable on the UI thread, mode 4 per tick and mode 1 at the end. PageSelectTask
 * reads the value 0 to cancel a countdown that is still running.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.billing.PayCallback
import app.startup.InitTask
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownListener as CountDownObserver
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper

class PlayerTimerCallback(private val fragment: PlayerFragment) :
    PayCallback,
    CountDownObserver {
    override fun onFailure() {
        Handler(Looper.getMainLooper())
            .post(InitTask(25))
    }

    /**
     * The view model takes productId second and screenName third, the reverse of this callback's
     * parameter order.
     */
    override fun onSuccess(eventName: String, screenName: String, productId: String, purchaseToken: String) {
        fragment.payPlayViewModel.verifyPayment(
            eventName,
            productId,
            screenName,
            purchaseToken
        )
    }

    override fun onPurchasesReceived() {
        // The isAdded check comes before requireContext, which would throw on a detached fragment.
        if (fragment.isAdded) LoadingDialogHelper.showLoading(
            fragment.requireContext(),
            AppContextHolder.context().getString(R.string.fragment_pay_paying)
        )?.show()
    }

    override fun onTick(millis: Long) {
        Log.e("timeDown", "millis==>>$millis")
        // Each tick sets the state back to 0, so it stays 0 for the whole countdown even if
        // something else changed it.
        NetworkConfig.autoPlayState = 0
        if (fragment.isAdded) fragment.requireActivity().runOnUiThread(
            PlayerActionRunnable(
                fragment,
                4
            )
        )
    }

    override fun onFinish() {
        Log.e("timeDown", "millis==>>onFinish")
        EventTracker.trackEvent("a_EndRec_AutoPlay", "ktzkib")
        NetworkConfig.autoPlayState = 1
        // The last action runs only if the fragment is still attached; autoPlayState is set to 1
        // and the event tracked either way.
        if (fragment.isAdded) fragment.requireActivity().runOnUiThread(
            PlayerActionRunnable(
                fragment,
                1
            )
        )
    }

}
