package com.welrovex.novelvideos.app.view.dialog

import com.applovin.mediation.MaxError

/**
 * What one watch of the rewarded ad reports to the screen that asked for it.
 */
interface AdShowListener {
    /** The ad is on screen: the waiting dialog goes. */
    fun dismissDialog()

    /** The ad could not be loaded or shown; error is null when there is no ad at all. */
    fun onError(error: MaxError?)

    /** The ad was closed before the reward was earned. */
    fun showRewardFailure()

    /** The ad was closed after the reward was earned. */
    fun onCompleteCallback()
}
