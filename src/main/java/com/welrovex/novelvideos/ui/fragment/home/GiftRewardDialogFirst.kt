/*
 * Shows the reward dialog from the gift screen with from set to "gift" and the fragment's
 * promotion ad switcher and skuId, which default to 0 and "" when no ad is stored. It records the
 * new dialog in RewardReceivedDialog.instance so other code can dismiss it.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog

// ─────────────────────────────────────────────────────────
// 扩展函数：统一弹框逻辑
// ─────────────────────────────────────────────────────────

internal fun GiftFragment.showRewardDialogFirst() {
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
