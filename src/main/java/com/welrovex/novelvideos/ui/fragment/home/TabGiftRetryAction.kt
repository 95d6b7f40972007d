package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.viewmodel.GiftTabViewModel1

/**
 * Retry action: shows the loading state and reloads the data
 */
internal class TabGiftRetryAction(
    private val fragment: TabGiftFragment
) : () -> Unit {

    override fun invoke() {
        // The loading state is shown only when a load service exists; the reload always runs.
        fragment.loadService?.let { showLoadingState(it) }
        (fragment.viewModel as GiftTabViewModel1).getUserInfo()
    }
}
