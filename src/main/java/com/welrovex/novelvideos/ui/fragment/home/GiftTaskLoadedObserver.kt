/*
 * Applies the loaded gift task data. On success it hides the banner, shows it only when the
 * promotion ad's switcher is 1, and stores that ad on the fragment for the reward dialogs to read.
 * On failure, codes 1221 and 1105 refresh user info. Afterwards it calls b() on the loading view
 * and dismisses any open coin dialog, plus any reward dialog while the fragment is added.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import com.welrovex.novelvideos.app.view.dialog.KCoinDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.data.response.GiftTask
import net.sydalor.ResultUiState

class GiftTaskLoadedObserver(private val fragment: GiftFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val it = it as ResultUiState<*>
        if (it.isSuccess) {
            fragment.binding!!.llBanner.visibility = View.GONE
            if ((it.data as GiftTask?)?.promotion_ad != null) {

                (it.data as GiftTask?)?.promotion_ad?.let {
                    if (it.switcher == 1) {
                        fragment.binding!!.llBanner.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.llBanner.visibility = View.GONE
                    }
                }

                // This is set only when promotion_ad is present, so an earlier value stays
                // otherwise.
                fragment.promotionAd = (it.data as GiftTask).promotion_ad
            }
        } else {
            if (it.errorCode == "1221" || it.errorCode == "1105") {
                fragment.viewModel.getUserInfo()
            }
        }

        LoadingDialogHelper.loadingView?.b()
        KCoinDialog.instance?.dismiss()
        fragment.takeIf { fragment.isAdded }?.let { RewardReceivedDialog.instance?.dismiss() }
    }
}
