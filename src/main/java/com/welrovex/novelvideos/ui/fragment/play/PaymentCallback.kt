/*
 * Receives billing results for one episode position and routes them by mode: 0 for one-time
 * products, 1 for subscriptions. In mode 0, loaded products are merged with
 * UserInfoManager.vipConf into fragment.tempList. It then starts a subscription query through the
 * mode-1 listener stored in fragment.skuListeners, so the two queries run one after the other.
 * Mode 1 fills fragment.tempList2 and hands off to EpisodeSwitchTask3. Every follow-up task is
 * posted to the main thread, and running is the flag PayToastTask reads, cleared by onFinished.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.android.billingclient.api.ProductDetails
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import android.os.Handler
import android.os.Looper
import app.billing.BillingStateListener
import app.billing.ProductDetailsMerger
import app.playsession.EpisodeManager
import com.welrovex.novelvideos.data.manager.UserInfoManager

/**
 * Billing callback used by PlayerFragment.
 */
class PaymentCallback(
        val fragment: PlayerFragment,
        val episodeId: Int,
        val mode: Int
) : BillingStateListener {
    /**
     * PayToastTask reads this together with episodeId to decide whether a result is still wanted.
     */
    var running: Boolean = true

    override fun onProductsLoaded(skuList: List<ProductDetails>) {
        when (mode) {
            0 -> {
                // tempList is cleared before the size check, so an empty result leaves it empty.
                fragment.tempList.clear()
                if (skuList.size == 0) {
                    Handler(Looper.getMainLooper()).post(
                            PayToastTask(this, fragment, 1)
                    )
                } else {
                    fragment.tempList.addAll(
                            (ProductDetailsMerger.instance ?: ProductDetailsMerger().also { ProductDetailsMerger.instance = it }).bindOneTimeDetails(
                                    UserInfoManager.vipConf!!,
                                    skuList
                            )
                    )
                    if (UserInfoManager.vipConf != null) {
                        val subList = ArrayList<String>();
                        for (product in UserInfoManager.vipConf!!) {
                            // Skips products whose trimmed subs_iden occurs inside the text
                            // IAP_PAYMENT. For example, a subs_iden of IAP_PAYMENT is skipped, so
                            // its id is not queried as a subscription.
                            if ("IAP_PAYMENT".contains(product.subs_iden!!.trim())) continue
                            subList.add(product.id)
                        }
                        // The listener pair is looked up by the current position at the moment
                        // products arrive, which may differ from episodeId.
                        val listener =
                                fragment.skuListeners[EpisodeManager.getInstance().currentPosition]
                        if (listener?.subListener != null) CommonViewModel.queryProductDetails(
                                subList,
                                "subs",
                                listener.subListener
                        )
                    }
                }
            }

            else -> {
                // Unlike mode 0, an empty result in mode 1 leaves tempList2 untouched.
                if (skuList.size == 0) {
                    Handler(Looper.getMainLooper()).post(
                            EpisodeSwitchTask3(this, fragment, 1)
                    )
                } else {
                    fragment.tempList2.clear()
                    fragment.tempList2.addAll(
                            (ProductDetailsMerger.instance ?: ProductDetailsMerger().also { ProductDetailsMerger.instance = it }).bindSubscriptionDetails(
                                    UserInfoManager.vipConf!!,
                                    skuList
                            )
                    )
                    // Posted only while the fragment is attached, because requireActivity throws
                    // for a detached fragment.
                    if (fragment.isAdded) fragment.requireActivity()
                            .runOnUiThread(EpisodeSwitchTask3(this, fragment, 2))
                }
            }
        }
    }

    override fun onBillingUnavailable() {
        when (mode) {
            0 -> {
                if (fragment.isAdded) {
                    // The same attachment check applies before runOnUiThread.
                    fragment.requireActivity().runOnUiThread(PayToastTask(this, fragment, 0))
                }
            }

            else -> {
                if (fragment.isAdded) {
                    fragment.requireActivity().runOnUiThread(EpisodeSwitchTask3(this, fragment, 0))
                }
            }
        }
    }

    /**
     * Sets running to false regardless of mode, which stops later PayToastTask runs from showing
     * the error.
     */
    fun onFinished() {
        when (mode) {
            0 -> running = false
            else -> running = false
        }
    }
}
