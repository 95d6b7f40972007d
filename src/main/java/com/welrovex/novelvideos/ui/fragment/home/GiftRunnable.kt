package com.welrovex.novelvideos.ui.fragment.home

import ad.AdLoader

/**
 * Posted 5 s after the gift page asks for a rewarded ad: if the ad has not answered by then, a
 * fresh one is asked for. The ad's own answers remove it from the handler.
 */
object GiftRunnable : () -> Unit {
    override fun invoke() {
        AdLoader.load()
    }
}
