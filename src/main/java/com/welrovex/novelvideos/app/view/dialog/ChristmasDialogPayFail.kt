/*
 * Reports a failed payment with a toast, then calls b() on the loading popup if one exists.
 */
package com.welrovex.novelvideos.app.view.dialog

import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R

internal fun ChristmasDialog.payFail() {
    ToastBox.showToast(
        AppContextHolder.getContext().getString(R.string.fragment_pay_payment_failed)
    )
    LoadingDialogHelper.loadingPopup?.b()
}
