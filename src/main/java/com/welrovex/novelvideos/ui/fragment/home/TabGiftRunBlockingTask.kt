package com.welrovex.novelvideos.ui.fragment.home

import kotlinx.coroutines.runBlocking
import ad.AdLoader

/**
 * Task for running blocking operations
 */
internal object TabGiftRunBlockingTask : () -> Unit {

    override fun invoke() {
        // Blocks the calling thread until the ad has been asked for again.
        runBlocking {
            AdLoader.load()
        }
    }
}
