/*
 * A Runnable that carries out one step for the Halloween VIP dialog, picked by type when its
 * handler runs it. Type 0 shows the paying loading dialog. Type 1 sends verification again with
 * the ids and token stored in the pay view model. Any other type builds the offer and only-price
 * labels from the first entry of skuConfs. HalloweenVipPayCallback posts types 0 and 2.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.graphics.Paint
import android.text.TextUtils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.common.CommonUtils

class HalloweenVipTask(dialog: HalloweenVipDialog, type: Int) : Runnable {
    private var dialog: HalloweenVipDialog = dialog
    private var type: Int = type
    override fun run() {
        when (type) {
            0 -> {
                val loadingDialog = LoadingDialogHelper.showLoading(
                    dialog.requireContext(),
                    App.instance!!.getString(R.string.fragment_pay_paying)
                )
                loadingDialog?.o()
            }
            1 -> {
                val viewModel = dialog.getPayViewModel()
                viewModel.verifyPayment(
                    viewModel.tradeNo,
                    viewModel.payId ?: "",
                    viewModel.orderId ?: "",
                    viewModel.purchaseToken
                )
            }
            else -> {
                // A null or empty skuConfs leaves both labels untouched.
                if ((dialog.skuConfs?.size ?: 0) > 0) {
                    var p = ""
                    var multiple = ""
                    if (!TextUtils.isEmpty(dialog.skuConfs!![0].formatMoney)) {
                        // currency symbol: the formatted price without digits, separators and spaces
                        p = CommonUtils.stripPattern(
                            CommonUtils.stripPattern(
                                CommonUtils.stripPattern(
                                    CommonUtils.stripPattern(
                                        CommonUtils.stripPattern(
                                            dialog.skuConfs!![0].formatMoney, "\\."
                                        ), "[0-9]"
                                    ), "\\,"
                                ), "\\."
                            ), " "
                        )
                        // Splits off the amount. A symbol longer than one character, such as "US$"
                        // in "US$1,299.00", is cut off by its length, leaving "1,299.00". A
                        // one-character symbol is escaped and removed as a pattern, so "$4.99"
                        // becomes "4.99". Commas are dropped on the next line.
                        multiple =
                            if (p.length > 1) dialog.skuConfs!![0].formatMoney.substring(
                                p.length,
                                dialog.skuConfs!![0].formatMoney.length
                            ) else CommonUtils.stripPattern(
                                dialog.skuConfs!![0].formatMoney,
                                "\\" + p
                            )
                        multiple = CommonUtils.stripPattern(multiple, "\\,")
                        try {
                            if (multiple.isEmpty()) return

                            val originPrice = dialog.formatPrice(multiple.toDouble())
                            // The offer price is two and a half times the real one. For example,
                            // 4.99 becomes 12.475 before formatPrice, and the result is wrapped in
                            // the khl and khr strings.
                            val offerText: Double = multiple.toDouble() * 2.5f
                            val offerStr =
                                App.instance!!.getString(R.string.khl) + p + dialog.formatPrice(
                                    offerText
                                ) + App.instance!!.getString(R.string.khr)
                            dialog.orgPriceView?.text = offerStr

                            val tListText = App.instance!!
                                .getString(R.string.halloween_dialog_gift_only)
                            // The real price with its symbol fills the halloween_dialog_gift_only
                            // template.
                            val strList = java.lang.String.format(
                                tListText, p + originPrice
                            )
                            dialog.onlyPriceView?.text = strList
                        } catch (e: Exception) {
                        }
                    } else {
                        // When there is no formatted price, the raw money field is used with a
                        // fixed "$" prefix and the same 2.5 multiplier.
                        if (!dialog.skuConfs.isNullOrEmpty()) {
                            val originPrice = dialog.formatPrice(dialog.skuConfs!![0].money.toDouble())
                            val offerText: Double = dialog.skuConfs!![0].money.toDouble() * 2.5f
                            val offerStr = App.instance!!.getString(R.string.khl) + "$" + dialog.formatPrice(
                                offerText
                            ) + App.instance!!.getString(R.string.khr)
                            dialog.orgPriceView?.text = offerStr

                            val tListText = App.instance!!
                                .getString(R.string.halloween_dialog_gift_only)
                            val strList = java.lang.String.format(
                                tListText, "$" + originPrice
                            )

                            dialog.onlyPriceView?.text = strList

                        }
                    }
                    // Strikes through the multiplied price on every path that reaches this line,
                    // including the fallback and a caught parse error.
                    dialog.orgPriceView?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }

            }
        }
    }
}
