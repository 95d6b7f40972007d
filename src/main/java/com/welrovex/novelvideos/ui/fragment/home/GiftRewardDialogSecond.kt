/*
 * Works like showRewardDialogFirst: it builds the reward dialog from the promotion ad's switcher
 * and skuId (0 and "" when absent), records it in RewardReceivedDialog.instance and shows it on
 * the parent fragment manager.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog

internal fun GiftFragment.showRewardDialogSecond() {
    val bundle = Bundle()
    bundle.putInt("switch", promotionAd?.switcher ?: 0)
    bundle.putString("skuId", promotionAd?.skuId ?: "")
    bundle.putString("from", "gift")
    val rewardDialog = RewardReceivedDialog().also {
        RewardReceivedDialog.instance = it
        it.arguments = bundle
    }
    rewardDialog.show(parentFragmentManager, "RewardReceivedDialog")
}
