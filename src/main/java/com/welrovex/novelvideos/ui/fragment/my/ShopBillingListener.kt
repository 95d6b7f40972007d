/*
 * Receives billing and payment callbacks for the shop screen and turns them into changes on
 * ShopFragment. Most UI work is posted to the main looper, so it runs on the main thread whichever
 * thread the callback comes from. Loaded products are merged with the pay configuration and
 * appended to shopItems without repeating ids, and the first item becomes the selected payConf.
 * ShopDelayedTask then shows the list and, 180 ms later, ends the loading state. A successful
 * purchase goes to the fragment's payPlayViewModel for verification.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.ProductDetails
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback
import com.welrovex.novelvideos.app.view.loadCallBack.ErrorCallback
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.PayConfBean
import app.billing.BillingStateListener
import app.billing.PayCallback
import app.billing.ProductDetailsMerger
import app.startup.InitTask
import appcontext.AppContextHolder

class ShopBillingListener(
    val fragment: ShopFragment
) : PayCallback, BillingStateListener {

    override fun onBillingUnavailable() {
        ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_disconnect_from_gp))
        Handler(Looper.getMainLooper()).post(InitTask(18))
    }

    override fun onFailure() {
        fragment.loadService?.showCallback(ErrorCallback::class.java)
        Handler(Looper.getMainLooper()).post(InitTask(22))
    }

    override fun onSuccess(
        tradeNo: String,
        orderId: String,
        payId: String,
        purchaseToken: String
    ) {
        // The view model takes payId before orderId, the reverse of this callback's parameter
        // order.
        fragment.payPlayViewModel.verifyPayment(tradeNo, payId, orderId, purchaseToken)
    }

    fun onIdle() {
    }

    override fun onPurchasesReceived() {
        // The guard matters because the posted task builds its popup with requireContext, which
        // throws on a detached fragment.
        if (fragment.isAdded) {
            Handler(Looper.getMainLooper()).post(ShopDelayedTask(fragment, 2))
        }
    }

    override fun onProductsLoaded(products: List<ProductDetails>) {
        if (products.isNotEmpty()) {
            val list = ProductDetailsMerger.instance!!.bindSubscriptionDetails(
                UserInfoManager.getPayConf()!!, products
            )
            val final: ArrayList<PayConfBean> = ArrayList()
            final.clear()
            for (i in list.indices) {
                var isHad = 0
                // isHad counts the items passed before a match, so it reaches shopItems.size only
                // when no id matches; with shopItems ids [a, b], a new c gives 2 and is kept,
                // while b stops at 1 and is skipped.
                for (j in fragment.shopItems.indices) {
                    if (list[i].id == fragment.shopItems[j].id) {
                        break
                    }
                    isHad++
                }
                if (isHad >= fragment.shopItems.size) {
                    final.add(list[i])
                }
            }
            fragment.shopItems.addAll(final)
            if (fragment.shopItems.isNotEmpty()) {
                // Every item, old or new, is reset so that only the first is selected and stored
                // as payConf.
                for (i in fragment.shopItems.indices) {
                    if (i == 0) {
                        fragment.payConf = fragment.shopItems[i]
                        fragment.payConf?.isSelect = true
                    } else {
                        fragment.shopItems[i].isSelect = false
                    }
                }
                fragment.mBinding.vipRv.post(ShopDelayedTask(fragment, 1))
            }
            Handler(Looper.getMainLooper()).postDelayed(
                ShopDelayedTask(fragment, 5), 180.toLong()
            )
        } else {
            fragment.loadService?.showCallback(EmptyCallback::class.java)
        }
        // Posted in both the empty and the non-empty branch.
        Handler(Looper.getMainLooper()).post(InitTask(21))
    }
}
