/*
 * Performs one deferred UI step on a KCoinDialog, chosen by the action code given at construction
 * and run when a Handler posts it. Action 0 shows the paying popup, 1 asks the pay view model to
 * verify the stored purchase, 2 shows a blank loading popup, and any other code fills the price,
 * original-price and coin labels from the first pay config.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.graphics.Paint
import android.text.TextUtils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CommonUtils
import appcontext.AppContextHolder

/**
 * Runs one UI step of [KCoinDialog], selected by [action].
 */
class KCoinDialogTask(
    val mActivitiesWr: KCoinDialog,
    val action: Int
) : Runnable {

    override fun run() {
        val d = mActivitiesWr
        when (action) {
            0 -> {
                val view = PopupHelper.showLoading(
                    d.requireContext(),
                    AppContextHolder.getContext().getString(R.string.fragment_pay_paying)
                )
                view?.o()
            }
            1 -> {
                // A null payId or orderId becomes an empty string, so verification always gets
                // non-null ids; tradeNo and purchaseToken are passed unchanged.
                d.payViewModel.verifyPayment(
                    d.payViewModel.tradeNo,
                    d.payViewModel.payId ?: "",
                    d.payViewModel.orderId ?: "",
                    d.payViewModel.purchaseToken
                )
            }
            2 -> {
                val popupView = PopupHelper.showLoading(d.activity, "")
                popupView?.o()
            }
            else -> {
                // Only the first pay config is shown; a null or empty list leaves every label
                // untouched.
                if (d.payConfs?.isNotEmpty() == true) {
                    if (!TextUtils.isEmpty(d.payConfs!!.get(0).formatMoney)) {
                        // Strip digits and separators so only the currency symbol is left
                        val currency = CommonUtils.removeMatches(
                            CommonUtils.removeMatches(
                                CommonUtils.removeMatches(
                                    CommonUtils.removeMatches(
                                        CommonUtils.removeMatches(d.payConfs!!.get(0).formatMoney, "\\."),
                                        "[0-9]"
                                    ), "\\,"
                                ), "\\."
                            ), " "
                        )
                        // A multi-character symbol is cut off by length, which assumes it leads
                        // the string, so "US$ 12.99" gives " 12.99". A single character is instead
                        // removed by pattern, with a backslash in front so a symbol such as "$" is
                        // matched literally, not as a regex anchor.
                        val priceStr = if (currency.length > 1) {
                            d.payConfs!!.get(0).formatMoney.substring(
                                currency.length,
                                d.payConfs!!.get(0).formatMoney.length
                            )
                        } else {
                            CommonUtils.removeMatches(d.payConfs!!.get(0).formatMoney, "\\$currency")
                        }
                        val newPrice = CommonUtils.removeMatches(priceStr, "\\,")
                        try {
                            // Returning here also skips the coin labels, the strike-through and
                            // the percent update below.
                            if (newPrice.isEmpty()) {
                                return
                            }
                            // The original price shows double the parsed value, so 4.99 becomes
                            // 9.98 before formatPrice. A number that fails to parse skips both
                            // price labels, but the coin labels below are still set.
                            d.tvPrice?.text = currency + d.formatPrice(newPrice.toDouble())
                            if (d.tvOrg != null) {
                                d.tvOrg!!.text = String.format(
                                    AppContextHolder.getContext().getString(R.string.fragment_dialog_yj),
                                    currency + d.formatPrice(
                                        newPrice.toDouble() * 2
                                    )
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                    val icon1 = d.tvKIcon01
                    if (icon1 != null) {
                        icon1.text = String.format(AppContextHolder.getContext().getString(R.string.fragment_play_coin), d.payConfs!![0].gold.toString())
                    }
                    val icon02 = d.tvKIcon02
                    if (icon02 != null) {
                        icon02.text = String.format(AppContextHolder.getContext().getString(R.string.fragment_play_coin), d.payConfs!![0].give.toString())
                    }
                    if (d.tvOrg != null) {
                        // The flags are assigned, not added, so the original price is struck
                        // through and anti-aliased whatever flags it had before.
                        d.tvOrg!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                    if (!d.payConfs.isNullOrEmpty()) {
                        d.updatePercent()
                    }
                }
            }
        }
    }

}
