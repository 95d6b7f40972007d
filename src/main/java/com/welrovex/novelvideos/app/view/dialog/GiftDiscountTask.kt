/*
 * Runs one step of the GiftDiscountDialog flow, picked by the mode given at construction: filling
 * the discount price views, showing a waiting popup, or sending the stored purchase for
 * verification. For the price step it splits the first promotion product's formatted price into a
 * currency prefix and a number. From that number and the dialog's periodDays it derives an
 * undiscounted price and a per-period price. It writes formatted text into the views that are not
 * null, only while the dialog is added.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.graphics.Paint
import android.text.TextUtils
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CommonUtils

class GiftDiscountTask(dialog: GiftDiscountDialog, mode: Int) :
    Runnable {
    private val mode = mode
    private val dialog: GiftDiscountDialog

    /**
     * 0:显示优惠价格
     * 1:显示支付弹框
     * 其他:验证支付
     * */
    override fun run() {
        when (mode) {
            0 -> {
                // A null or empty promotion list skips the whole step, including the
                // strike-through below.
                if (dialog.promotionSkus != null && dialog.promotionSkus!!.size > 0) {
                    if (!TextUtils.isEmpty(dialog.promotionSkus!![0].formatMoney)) {
                        val replaceStr = CommonUtils.removePattern(
                            CommonUtils.removePattern(
                                CommonUtils.removePattern(
                                    CommonUtils.removePattern(
                                        CommonUtils.removePattern(
                                            dialog.promotionSkus!![0].formatMoney,
                                            "\\."
                                        ), "[0-9]"
                                    ), "\\,"
                                ), "\\."
                            ), " "
                        )
                        // "US$4.99" yields prefix "US$" and number "4.99"; a one-character prefix
                        // such as "$" is removed by an escaped match instead of by length.
                        var catMoney =
                            if (replaceStr.length > 1) dialog.promotionSkus!![0].formatMoney.substring(
                                replaceStr.length,
                                dialog.promotionSkus!![0].formatMoney.length
                            ) else CommonUtils.removePattern(
                                dialog.promotionSkus!![0].formatMoney,
                                "\\" + replaceStr
                            )
                        catMoney = CommonUtils.removePattern(catMoney, "\\,")
                        try {
                            if (catMoney.length == 0) {
                                return
                            }
                            val discountMoney = catMoney.toDouble()
                            val discountPrice = dialog.formatPrice(discountMoney)
                            // The struck-out price is the discount price divided by 0.69: 6.9
                            // gives about 10 before formatting.
                            val primaryPrice = dialog.formatPrice(discountMoney / 0.69f)
                            var weekMonthPrice = ""
                            // periodDays picks the divisor for the per-period figure: 12, 3 and
                            // 4.35 in turn for "365" (156.6 in all, so 156.6 gives 1), 3 and 4.35
                            // for "90", 4.35 for "30", none for "7"; any other value leaves it
                            // empty.
                            if (dialog.periodDays == "365") {
                                weekMonthPrice =
                                    dialog.formatPrice(discountMoney / 12 / 3 / 4.35f)
                            } else if (dialog.periodDays == "90") {
                                weekMonthPrice = dialog.formatPrice(discountMoney / 3 / 4.35f)
                            } else if (dialog.periodDays == "30") {
                                weekMonthPrice = dialog.formatPrice(discountMoney / 4.35f)
                            } else if (dialog.periodDays == "7") {
                                weekMonthPrice = dialog.formatPrice(discountMoney)
                            }
                            // Views are written only while the dialog is added; a null format
                            // string throws at the !! and the catch drops the remaining updates.
                            if (dialog.isAdded()) {
                                if (dialog.orgDayPriceView != null) {
                                    // The original price goes through the day format and sits
                                    // between the khl and khr strings, e.g. "US$" + price + "/30"
                                    // for periodDays "30".
                                    dialog.orgDayPriceView!!.setText(
                                        AppContextHolder
                                            .appContext().getString(R.string.khl)
                                                + String.format(
                                            dialog.dayFormat!!,
                                            replaceStr + primaryPrice + "/" + dialog.periodDays
                                        ) + AppContextHolder.appContext()
                                            .getString(R.string.khr)
                                    )
                                }
                                if (dialog.discountPriceView != null) {
                                    dialog.discountPriceView!!.setText(
                                        String.format(
                                            dialog.discountPriceFormat!!,
                                            replaceStr + discountPrice + "/" + dialog.periodDays
                                        )
                                    )
                                }
                                if (dialog.disWeekPriceView != null) {
                                    dialog.disWeekPriceView!!.setText(
                                        String.format(
                                            dialog.weekPriceFormat!!,
                                            replaceStr + weekMonthPrice + "/"
                                        )
                                    )
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    // The strike-through runs whenever the list is non-empty, even if the price
                    // was empty or failed to parse; setFlags replaces all paint flags with these
                    // two.
                    dialog.orgDayPriceView?.getPaint()
                        ?.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                }
            }

            1 -> {
                PopupHelper.showLoading(
                    dialog.requireContext(),
                    AppContextHolder.appContext().getString(R.string.fragment_pay_paying)
                )
                    ?.o()
            }

            else -> dialog.payCoinViewModel.verifyPayment(
                dialog.payCoinViewModel.tradeNo,
                dialog.payCoinViewModel.payId ?: "",
                dialog.payCoinViewModel.orderId ?: "",
                dialog.payCoinViewModel.purchaseToken
            )
        }
    }

    init {
        this.dialog = dialog
    }
}
