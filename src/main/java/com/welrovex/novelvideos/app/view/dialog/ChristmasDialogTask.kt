/*
 * Runs one step of the ChristmasDialog flow, picked by the mode given at construction: showing a
 * waiting popup, sending the stored purchase for verification, or filling price views. The pay
 * listener posts instances through a Handler, so each run reads the dialog's state as it is when
 * it runs, not when the task was made. The price modes split the first product's formatted price
 * into a currency prefix and a number. They then write text into whichever of the dialog's
 * optional views are not null, and do nothing if parsing fails.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.text.TextUtils
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CommonUtils
import java.text.DecimalFormat

class ChristmasDialogTask(dialog: ChristmasDialog, mode: Int) :
    Runnable {
    private val mode = mode
    private val dialog: ChristmasDialog

    /**
     * 0:显示支付弹框
     * 1:验证支付
     * 2:显示订阅价格
     * 3:显示点数套餐价格
     * 其他:显示领取奖励弹框
     * */
    override fun run() {
        when (mode) {
            0 -> {
                PopupHelper.showLoading(
                    dialog.requireContext(),
                    AppContextHolder.appContext().getString(R.string.fragment_pay_paying)
                )
                    ?.o()
            }

            // Resends the purchase held by the view model; a missing pay id or order id goes out
            // as an empty string rather than null, while tradeNo and purchaseToken pass through as
            // stored.
            1 -> dialog.payCoinViewModel.verifyPayment(
                dialog.payCoinViewModel.tradeNo,
                dialog.payCoinViewModel.payId ?: "",
                dialog.payCoinViewModel.orderId ?: "",
                dialog.payCoinViewModel.purchaseToken
            )

            // Only the first subscription product is read; a null or empty list leaves every view
            // untouched.
            2 -> if (dialog.subscriptionBeans != null && dialog.subscriptionBeans!!.size > 0) {
                if (!TextUtils.isEmpty(dialog.subscriptionBeans!![0].formatMoney)) {
                    // With each call stripping its pattern, only the currency text survives:
                    // "US$4.99" loses its dot, digits, commas and spaces and leaves "US$".
                    val replaceStr = CommonUtils.removePattern(
                        CommonUtils.removePattern(
                            CommonUtils.removePattern(
                                CommonUtils.removePattern(
                                    CommonUtils.removePattern(
                                        dialog.subscriptionBeans!![0].formatMoney,
                                        "\\."
                                    ), "[0-9]"
                                ), "\\,"
                            ), "\\."
                        ), " "
                    )
                    // A prefix longer than one character is cut off by its length, since the
                    // backslash in the other branch escapes only one character; a single symbol
                    // such as "$" is escaped so it matches literally. For "US$4.99" this gives
                    // "4.99".
                    var catMoney =
                        if (replaceStr.length > 1) dialog.subscriptionBeans!![0].formatMoney.substring(
                            replaceStr.length,
                            dialog.subscriptionBeans!![0].formatMoney.length
                        ) else CommonUtils.removePattern(
                            dialog.subscriptionBeans!![0].formatMoney,
                            "\\" + replaceStr
                        )
                    catMoney = CommonUtils.removePattern(catMoney, "\\,")
                    try {
                        // An empty number, as when the price held no digits, returns early with no
                        // view changed.
                        if (catMoney.length == 0) {
                            return
                        }
                        // Text that is not a number throws here and the catch below swallows it,
                        // leaving the views as they were.
                        val money = catMoney.toDouble()
                        val monthPrice = dialog.formatPrice(money)
                        if (dialog.monthlyPriceView != null) {
                            // The monthly view shows prefix, formatted price and a trailing slash,
                            // e.g. "US$" + formatPrice(4.99) + "/".
                            dialog.monthlyPriceView!!.setText(replaceStr + monthPrice + "/")
                        }
                        if (dialog.yearlyPriceView != null) {
                            dialog
                                .yearlyPriceView!!
                                .setText(
                                    AppContextHolder
                                        .appContext().getResources()
                                        .getString(R.string.fragment_gift_sign_day, "395")
                                )
                        }
                        // The per-unit figure divides the product's money field, not the parsed
                        // text, by 395; money 100 gives 0.2531..., which the "0.#" pattern prints
                        // as "0.3".
                        val unitPrice = dialog.subscriptionBeans!![0].money.toFloat() / 395
                        val content = AppContextHolder
                            .appContext().getResources()
                            .getString(
                                R.string.only_day_and_you_can_watch_all_dramas_for_free,
                                replaceStr + DecimalFormat("0.#").format(unitPrice)
                            )
                        if (dialog.contentView != null) {
                            dialog.contentView!!.setText(content)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            // Mirrors the subscription branch on the first coin product, writing the parsed price
            // to the second buy view.
            3 -> if (dialog.coinBeans != null && dialog.coinBeans!!.size > 0) {
                if (!TextUtils.isEmpty(
                        dialog.coinBeans!![0].formatMoney
                    )
                ) {
                    val replaceStr = CommonUtils.removePattern(
                        CommonUtils.removePattern(
                            CommonUtils.removePattern(
                                CommonUtils.removePattern(
                                    CommonUtils.removePattern(
                                        dialog.coinBeans!![0].formatMoney,
                                        "\\."
                                    ), "[0-9]"
                                ), "\\,"
                            ), "\\."
                        ), " "
                    )
                    var catMoney =
                        if (replaceStr.length > 1) dialog.coinBeans!![0].formatMoney.substring(
                            replaceStr.length,
                            dialog.coinBeans!![0].formatMoney.length
                        ) else CommonUtils.removePattern(
                            dialog.coinBeans!![0].formatMoney,
                            "\\" + replaceStr
                        )
                    catMoney = CommonUtils.removePattern(catMoney, "\\,")
                    try {
                        if (catMoney.length == 0) {
                            return
                        }
                        if (dialog.secondBuyView != null) {
                            dialog.secondBuyView!!.setText(
                                replaceStr + dialog.formatPrice(catMoney.toDouble())
                            )
                        }
                        // The bonus total adds gold and give, counting a null as zero: gold 100
                        // and give 20 show "120".
                        if (dialog.bonusCoinView != null) {
                            dialog
                                .bonusCoinView!!
                                .setText(
                                    "" + ((dialog.coinBeans!![0].gold
                                        ?: 0) + (dialog.coinBeans!![0].give ?: 0))
                                )
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            else -> {
                // This branch uses the host activity, so it throws once the dialog is detached.
                PopupHelper.showLoading(
                    dialog.requireActivity(),
                    AppContextHolder.appContext().getString(R.string.fragment_gift_reward_receiving)
                )
                    ?.o()
            }
        }
    }

    init {
        this.dialog = dialog
    }
}
