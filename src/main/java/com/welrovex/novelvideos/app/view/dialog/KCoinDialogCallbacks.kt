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
import core.PayListener
import core.SessionManager

class KCoinDialogCallbacks(val dialog: KCoinDialog) :
    PayCallback,
    DialogActionListener,
    PayListener,
    BillingStateListener {

    override fun b() {

    }

    override fun s() {

    }

    override fun c() {
        // This runs on the main dispatcher, so the popup is dismissed on the UI thread whichever
        // thread calls c().
        GlobalScope.launch(Dispatchers.Main) {
            PopupHelper.dismissLoading()
        }
    }

    override fun d(orderId: String?, productId: String?, currency: String?, purchaseToken: String) {
        GlobalScope.launch(Dispatchers.Main) {
            dialog.paySuccessVer(orderId, currency, productId, purchaseToken)
        }
    }

    override fun f() {
        // A Handler with no argument binds to the calling thread's Looper, and creating it throws
        // if that thread has none.
        val mHandler = Handler()
        mHandler.post(KCoinDialogTask(dialog, 0))
    }


    override fun C() {
    }

    override fun e() {
        LoginManager.getInstance().logInWithReadPermissions(dialog, CommonUtils.asList("public_profile"))
    }

    override fun h(e: FacebookException) {
        val cause = e.cause
        val msg = e.message
        Log.e("Facebook", "$cause$msg")
        Handler(Looper.getMainLooper()).post(InitTask(7))

    }


    /**
     * Merges the queried store product details into the pay configs and refreshes the dialog.
     */
    override fun y(productDetails: List<Any?>) {
        // An empty list leaves payConfs and the load state unchanged.
        if (productDetails.isNotEmpty()) {
            // Double-checked creation under the class lock means concurrent callers share one
            // merger.
            if (ProductDetailsMerger.instance == null) {
                synchronized(ProductDetailsMerger::class) {
                    if (ProductDetailsMerger.instance == null) {
                        ProductDetailsMerger.instance = ProductDetailsMerger()
                    }
                }
            }


            // payConfs must be non-null by now, or the !! throws.
            dialog.payConfs = ProductDetailsMerger.getInstance().bindOneTimeDetails(dialog.payConfs!!, productDetails)

            // Action 3 falls into KCoinDialogTask's else branch, which refreshes the price and
            // coin texts.
            Handler(Looper.getMainLooper()).post(KCoinDialogTask(dialog, 3))
            dialog.loadService?.showSuccess()
        }
    }

    override fun onCancel() {
        Handler(Looper.getMainLooper()).post(InitTask(8))
    }

    override fun onSuccess(result: LoginResult) {
        SessionManager.instance.onLoginSuccess()
        EventTracker.trackEvent("a_GiftPage_Login_Suc", "i7rw9a")
        // Session and tracking run even if the dialog is detached, but the popup and geo login run
        // only while it is added.
        if (dialog.isAdded) {
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.post(KCoinDialogTask(dialog, 2))
            dialog.fbLoginViewModel.loginFbWithGeo(result.b?.b, result.a.g)
        }
    }
}
