package com.welrovex.novelvideos.app.view.dialog

import ad.AdLoader as AppOpenAdLoader
import kotlinx.coroutines.runBlocking

// Runnable that loads an ad, blocking until the call returns
internal object RequestAdRunnable : () -> Unit {
    override fun invoke() {
        // runBlocking holds the calling thread until load returns, so the main thread would stall.
        runBlocking {
            AppOpenAdLoader.load()
        }
    }
}
