/*
 * When an order id arrives, starts the store purchase for it with a ChristmasPayListener bound to
 * the dialog.
 */
package com.welrovex.novelvideos.app.view.dialog

internal class ChristmasDialogCreateObserver2 internal constructor(
    private val dialog: ChristmasDialog
) : Function1<String?, Unit> {
    override fun invoke(orderId: String?) {
        LoadingDialogHelper.loadingPopup?.b()
        // A null order id throws here.
        dialog.launchPurchase(orderId!!, ChristmasPayListener(dialog))
    }
}
