/*
 * Opens a new RewardReceivedDialog tagged as coming from the gift tab. It passes the promotion
 * ad's switcher and skuId but sets no close listener.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog

/**
 * Shows the reward received dialog for the gift tab.
 */
internal class TabGiftRewardShower4(private val fragment: TabGiftFragment) {

    fun showDialog() {
        val bundle = Bundle()

        // Both values fall back to 0 and an empty skuId until TabGiftObserver8 stores a promotion
        // ad.
        val promotionAdSwitcher = fragment.promotionAd?.switcher ?: 0
        bundle.putInt("switch", promotionAdSwitcher)

        val promotionAdSkuId = fragment.promotionAd?.skuId ?: ""
        bundle.putString("skuId", promotionAdSkuId)

        bundle.putString("from", "gift_tab")

        // Published in the static instance so TabGiftObserver8 can dismiss it.
        RewardReceivedDialog.instance = RewardReceivedDialog().apply { arguments = bundle }
        val dialog = RewardReceivedDialog.instance!!
        dialog.show(fragment.parentFragmentManager, "RewardReceivedDialog")
    }
}
