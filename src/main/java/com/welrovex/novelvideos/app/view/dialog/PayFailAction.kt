/*
 * Shows the payment-failed toast and closes the shared loading popup.
 */
package com.welrovex.novelvideos.app.view.dialog

import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App

internal fun payFail(){
    ToastBox.showToast(App.instance!!.getString(R.string.fragment_pay_payment_failed))
    PopupHelper.loadingView?.dismiss()
}
