/*
 * Retries the gift page: it shows the loading state when a loadService exists, then requests user
 * info again.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.app.ext.showLoadingState

class RetryAction(private val fragment: GiftFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadService?.showLoadingState()
        fragment.viewModel.getUserInfo()
    }
}
