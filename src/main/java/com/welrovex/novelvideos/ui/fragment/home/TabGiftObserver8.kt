/*
 * Applies the loaded gift task's promotion ad to the banner and then closes open dialogs. A
 * successful result stores promotion_ad on the fragment, where TabGiftObserver5 and the reward
 * showers read its switcher and skuId. Every non-null outcome ends by calling b() on the loading
 * popup and dismissing any open KCoinDialog and RewardReceivedDialog instances.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import com.welrovex.novelvideos.app.view.dialog.KCoinDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.data.response.GiftTask
import com.welrovex.novelvideos.databinding.FragmentTabGift1Binding
import net.sydalor.ResultUiState
import kotlin.jvm.internal.Lambda

/**
 * Shows or hides the promotion banner from the loaded gift task and closes open dialogs.
 */
internal class TabGiftObserver8(private val fragment: TabGiftFragment) : Lambda<Unit>(1), Function1<ResultUiState<GiftTask?>?, Unit> {
    override operator fun invoke(uiState: ResultUiState<GiftTask?>?) {
        if (uiState!!.isSuccess) {
            with(fragment.binding!! as FragmentTabGift1Binding) {
                // Hidden first, so null data or a missing promotion_ad leaves the banner hidden;
                // only a switcher of 1 shows it.
                llBanner.visibility = View.GONE
                uiState.data?.let { task ->
                    val promotionAd = task.promotion_ad
                    // With no promotion_ad, fragment.promotionAd keeps its previous value.
                    if (promotionAd != null) {
                        if (promotionAd.switcher == 1) {
                            llBanner.visibility = View.VISIBLE
                        } else {
                            llBanner.visibility = View.GONE
                        }
                        fragment.promotionAd = task.promotion_ad
                    }
                }
            }
        } else if (uiState.errorCode == "1221" || uiState.errorCode == "1105") {
            fragment.getViewModel().getUserInfo()
        }
        LoadingDialogHelper.loadingPopup?.b()
        KCoinDialog.instance?.dismiss()
        // The reward dialog is dismissed only while the fragment is attached.
        if (fragment.isAdded) RewardReceivedDialog.instance?.dismiss()
    }
}
