/*
 * Bridges billing and Facebook login events into a KCoinDialog. Each payment result, batch of
 * loaded product details or login outcome either runs work on the main thread or posts a
 * KCoinDialogTask, whose action number picks the UI step: 0 after purchases arrive, 3 after
 * product details are merged and 2 after a login succeeds. e() starts the login whose result comes
 * back through the FacebookCallback methods here.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.startup.InitTask
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.billing.PayCallback
import app.billing.BillingStateListener
import app.billing.ProductDetailsMerger
import com.android.billingclient.api.ProductDetails
import com.facebook.FacebookCallback

class KCoinDialogCallbacks(val dialog: KCoinDialog) :
    PayCallback,
    DialogActionListener,
    FacebookCallback<LoginResult>,
    BillingStateListener {

    override fun onCancel2() {

    }

    override fun onConfirm() {

    }

    override fun onFailure() {
        // This runs on the main dispatcher, so the popup is dismissed on the UI thread whichever
        // thread reports the failure.
        GlobalScope.launch(Dispatchers.Main) {
            LoadingDialogHelper.loadingView?.dismiss()
        }
    }

    override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
        // Launched on the main dispatcher so paySuccessVer runs on the UI thread whichever thread
        // billing reports from.
        GlobalScope.launch(Dispatchers.Main) {
            dialog.paySuccessVer(accountId, productId, orderId, purchaseToken)
        }
    }

    override fun onPurchasesReceived() {
        // Handler() with no looper binds to the calling thread's looper, so this must be called
        // from a thread that has one; the paying popup is then shown on that thread.
        val mHandler = Handler()
        mHandler.post(KCoinDialogTask(dialog, 0))
    }


    override fun onBillingUnavailable() {
    }

    fun e() {
        // Starts the Facebook login with the dialog as host; the outcome arrives later in
        // onSuccess, onCancel or onError below.
        LoginManager.getInstance().logInWithReadPermissions(dialog, CommonUtils.asList("public_profile"))
    }

    override fun onError(e: FacebookException) {
        val cause = e.cause
        val msg = e.message
        // Cause and message are joined with no separator into one log line.
        Log.e("Facebook", "$cause$msg")
        Handler(Looper.getMainLooper()).post(InitTask(7))

    }


    /**
     * Merges the queried store product details into the pay configs and refreshes the dialog.
     */
    override fun onProductsLoaded(productDetails: List<ProductDetails>) {
        // An empty list does nothing, so payConfs stays as it was and the load service is not
        // switched to success.
        if (productDetails.isNotEmpty()) {
            // Double-checked creation: the second null check inside the lock stops two threads
            // that both saw null from each creating an instance.
            if (ProductDetailsMerger.instance == null) {
                synchronized(ProductDetailsMerger::class) {
                    if (ProductDetailsMerger.instance == null) {
                        ProductDetailsMerger.instance = ProductDetailsMerger()
                    }
                }
            }


            // payConfs must already be non-null here; the merged list replaces it before the
            // posted action 3 reads it to fill the price and coin labels.
            dialog.payConfs = ProductDetailsMerger.getInstance().bindOneTimeDetails(dialog.payConfs!!, productDetails)

            Handler(Looper.getMainLooper()).post(KCoinDialogTask(dialog, 3))
            dialog.loadService?.showSuccess()
        }
    }

    override fun onCancel() {
        Handler(Looper.getMainLooper()).post(InitTask(8))
    }

    override fun onSuccess(result: LoginResult) {
        EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a")
        // Tracking runs even if the dialog is detached, but the popup and geo login run
        // only while it is added.
        if (dialog.isAdded) {
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.post(KCoinDialogTask(dialog, 2))
            // The authentication token may be null and is passed on as null; the access token is
            // read directly.
            dialog.fbLoginViewModel.getLoginFB_Geo(result.authenticationToken?.token, result.accessToken.token)
        }
    }
}
