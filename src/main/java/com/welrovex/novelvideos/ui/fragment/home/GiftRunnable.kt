package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper

/**
 * Posted 5 s after a rewarded ad is asked for: if the ad has not answered by then, the waiting
 * dialog is closed so the page can be used again. The ad's own answers remove it from the handler.
 */
object GiftRunnable : () -> Unit {
    override fun invoke() {
        LoadingDialogHelper.loadingView?.dismiss()
    }
}
