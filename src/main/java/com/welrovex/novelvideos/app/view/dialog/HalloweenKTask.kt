/*
 * A Runnable that performs one UI step for the Halloween coin dialog, chosen by type when its
 * handler runs it. Type 0 shows the paying loading dialog. Type 1 sends verification again using
 * the trade number, pay id, order id and token kept in the dialog's pay view model. Any other type
 * fills the price labels from the first entry of halloweenSkus. HalloweenKPayCallback posts types
 * 0 and 2.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.graphics.Paint
import android.text.TextUtils
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.common.CommonUtils

class HalloweenKTask(dialog: HalloweenKDialog, type: Int) : Runnable {
    private var dialog: HalloweenKDialog = dialog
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
                val viewModel = dialog.payViewModel
                viewModel.verifyPayment(
                    viewModel.tradeNo,
                    viewModel.payId ?: "",
                    viewModel.orderId ?: "",
                    viewModel.purchaseToken
                )
            }
            else -> {
                // Only the first SKU is shown. A null or empty list leaves the labels unchanged.
                if ((dialog.halloweenSkus?.size ?: 0) > 0) {
                    var p = ""
                    var multiple = ""
                    if (!TextUtils.isEmpty(dialog.halloweenSkus!![0].formatMoney)) {
                        // currency symbol: the formatted price without digits, separators and spaces
                        p = CommonUtils.stripPattern(
                            CommonUtils.stripPattern(
                                CommonUtils.stripPattern(
                                    CommonUtils.stripPattern(
                                        CommonUtils.stripPattern(
                                            dialog.halloweenSkus!![0].formatMoney, "\\."
                                        ), "[0-9]"
                                    ), "\\,"
                                ), "\\."
                            ), " "
                        )
                        // Extracts the number part. For "US$1,299.00" the symbol "US$" is longer
                        // than one character, so the text after it, "1,299.00", is taken. For
                        // "$4.99" the single-character symbol is escaped and removed as a pattern,
                        // leaving "4.99". The comma removal on the next line then turns "1,299.00"
                        // into "1299.00".
                        multiple =
                            if (p.length > 1) dialog.halloweenSkus!![0].formatMoney.substring(
                                p.length,
                                dialog.halloweenSkus!![0].formatMoney.length
                            ) else CommonUtils.stripPattern(
                                dialog.halloweenSkus!![0].formatMoney,
                                "\\" + p
                            )
                        multiple = CommonUtils.stripPattern(multiple, "\\,")
                        try {
                            if (multiple.isEmpty()) return
                            val kcoinT =
                                App.instance!!.getString(R.string.fragment_play_coin)
                            dialog.orgPriceText?.text =
                                p + dialog.formatPrice(multiple.toDouble()) + " = " + String.format(
                                    kcoinT!!, dialog.halloweenSkus!![0].gold
                                )
                            // The current price label shows the gold amount plus 1000. For
                            // example, a gold of 500 gives "1500", and a null gold gives "1000".
                            dialog.currentPriceText?.text =
                                ((dialog.halloweenSkus!![0].gold
                                    ?: 0) + 1000).toString()
                        } catch (e: Exception) {
                        }
                    } else {
                        // When there is no formatted price, the raw money field is shown with a
                        // fixed "$" prefix.
                        if (!dialog.halloweenSkus.isNullOrEmpty()) {
                            val kcoinT =
                                App.instance!!.getString(R.string.fragment_play_coin)
                            dialog.orgPriceText?.text = "$" +
                                    dialog.formatPrice(dialog.halloweenSkus!![0].money.toDouble()) + " = " + String.format(
                                        kcoinT!!, dialog.halloweenSkus!![0].gold
                                    )
                            dialog.currentPriceText?.text =
                                ((dialog.halloweenSkus!![0].gold
                                    ?: 0) + 1000).toString()
                            dialog.orgPriceText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        }
                    }
                    dialog.orgPriceText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
            }
        }
    }
}
