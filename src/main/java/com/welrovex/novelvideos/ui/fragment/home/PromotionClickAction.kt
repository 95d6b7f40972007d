/*
 * Opens the coin purchase dialog from the gift tab's promotion view after logging a click event.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.KCoinDialog

/**
 * Click listener for promotion view
 */
internal class PromotionClickAction(
    private val fragment: TabGiftFragment
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        // 页面点击
        EventTracker.trackEvent("a_GiftPage_Pormo_Click", "vxe8oj")
        // The dialog opens only when the promotion's switcher is 1 and the fragment is still
        // attached, which the parent fragment manager needs.
        if (fragment.promotionAd?.switcher != null && fragment.promotionAd?.switcher == 1 && fragment.isAdded()) {
            // 跳转coin页面
            val bundle = Bundle()
            bundle.putString("skuid", fragment.promotionAd?.skuId)
            bundle.putString("from", "gift_tab")
            // The new dialog is stored in KCoinDialog.instance before show is called on it.
            KCoinDialog().also { KCoinDialog.instance = it }.setArguments(bundle)
            KCoinDialog.instance!!.show(fragment.getParentFragmentManager(), "KCoinDialog")
        }
    }
}
