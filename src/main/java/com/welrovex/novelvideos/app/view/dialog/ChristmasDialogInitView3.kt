/*
 * Handles the buy-coin button. It records selectedIndex 1 for the payment-result handler and picks
 * the first coin offer as payConf. While the dialog is attached, it also shows a loading popup and
 * starts a recharge order for that offer.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import app.playsession.EpisodeManager

internal class ChristmasDialogInitView3 internal constructor(
    private val dialog: ChristmasDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.selectedIndex = 1
        EventTracker.trackEvent("a_FestivalAlert_BuyCoin_Click", "1wx37q")
        if (!dialog.coinBeans.isNullOrEmpty() && dialog.coinBeans!!.size > 0) {
            dialog.payConf = dialog.coinBeans?.get(0)!!
            // requireContext throws on a detached Fragment, so the order is only created while the
            // dialog is added.
            if (dialog.isAdded) {
                LoadingDialogHelper.showLoading(
                    dialog.requireContext(),
                    dialog.resources.getString(R.string.fragment_pay_create_order)
                )?.o()
                // A payment source of "-1" or null is sent as an empty string, and the episode
                // index is sent one-based, so index 0 becomes "1".
                dialog.payCoinViewModel.recharge(
                    "festival_shop",
                    dialog.payConf?.id ?: "",
                    "inapp",
                    dialog.payConf?.countryUnit ?: "",
                    dialog.payConf?.countryPrice,
                    if (NetworkConfig.paymentSource == "-1" || NetworkConfig.paymentSource == null) "" else NetworkConfig.paymentSource,
                    (EpisodeManager.current().index + 1).toString()
                )
            }
        }
    }
}
