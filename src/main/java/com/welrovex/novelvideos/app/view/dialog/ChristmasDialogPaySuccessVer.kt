/*
 * Forwards the purchase identifiers to payCoinViewModel for payment verification.
 */
package com.welrovex.novelvideos.app.view.dialog

internal fun ChristmasDialog.paySuccessVer(payid: String, productId: String, orderId: String, purchaseToken: String) {
    payCoinViewModel.verifyPayment(payid, productId, orderId, purchaseToken)
}
