/*
 * Shows the payment-failed toast on the main thread, then calls b() on LoadingDialogHelper's
 * current popup if one exists; callable from any thread.
 */
package com.welrovex.novelvideos.app.view.dialog

import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun giftDiscountPayFail(){
    GlobalScope.launch(Dispatchers.Main) {
        ToastBox.showToast(
            App.instance!!.getString(R.string.fragment_pay_payment_failed)
        )
        LoadingDialogHelper.currentPopup?.b()
    }
}
