/*
 * Runnable that shows the loading dialog from LoadingDialogHelper over the fragment's host
 * activity with an empty message, for any kind value.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper

class GiftDialogTask(private val fragment: TabGiftFragment, private val kind: Int) : Runnable {
    override fun run() = when (kind) {
        0 -> Unit.also {
            LoadingDialogHelper.showLoading(fragment.hostActivity, "")?.o()
        }
        else -> Unit.also {
            LoadingDialogHelper.showLoading(fragment.hostActivity, "")?.o()
        }
    }
}
