/*
 * Handles the subscribe tap on the festival dialog. It records the selection and the analytics
 * event, then takes the first subscription plan. If the dialog is attached, it shows a loading
 * popup and starts a subscription recharge through the dialog's pay view model.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import app.playsession.EpisodeManager
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker

// Inner click listener for subscribe button
private class SubscribeButtonClick(private val dialog: ChristmasDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // selectedIndex is set to 2 before the plan list is checked, so it stays set even when no
        // purchase starts.
        dialog.selectedIndex = 2
        EventTracker.trackEvent("a_FestivalAlert_BuySub_Click", "gu85vt")
        // When no plan list is loaded, nothing happens beyond the index change and the logged
        // event.
        val coinList = dialog.subscriptionBeans ?: return
        if (coinList.isNotEmpty() && coinList.size > 0) {
            dialog.payConf = coinList[0]
            // The step is skipped when the dialog is detached, because requireContext and
            // resources need an attached fragment.
            if (dialog.isAdded) {
                val loadingPop = PopupHelper.showLoading(
                    dialog.requireContext(),
                    dialog.resources.getString(R.string.fragment_pay_create_order)
                )
                loadingPop?.o()
                // An empty source is sent when sourceId is "-1" or null. The episode number is
                // sent one-based, so a currentIndex of 0 sends "1".
                dialog.payCoinViewModel.recharge(
                    "festival_shop",
                    dialog.payConf?.id ?: "",
                    "subs",
                    dialog.payConf?.countryUnit ?: "",
                    dialog.payConf?.countryPrice,
                    if (NetworkConfig.sourceId == "-1") "" else NetworkConfig.sourceId ?: "",
                    (EpisodeManager.getInstance().currentIndex + 1).toString()
                )
            }
        }
    }
}
