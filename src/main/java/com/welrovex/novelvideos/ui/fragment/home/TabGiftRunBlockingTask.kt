package com.welrovex.novelvideos.ui.fragment.home

import kotlinx.coroutines.runBlocking
import refresh.DataRefresher

/**
 * Task for running blocking operations
 */
internal object TabGiftRunBlockingTask : () -> Unit {

    override fun invoke() {
        // Blocks the calling thread until DataRefresher.refresh completes.
        runBlocking {
            DataRefresher.refresh()
        }
    }
}
