/*
 * Starts the fragment's launch flow. On a repeat launch it arms a 3 s fallback task and checks
 * GDPR consent. On a first launch it waits for app init, requests the Google ad ID, gets a push
 * token or retries, watches network state, then shows the splash.
 */
package com.welrovex.novelvideos.ui.fragment

import com.adjust.sdk.Adjust
import com.free.baselib.network.manager.NetworkManager
import com.welrovex.novelvideos.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import netstate.NetworkState

internal class InitViewCoroutine(private val fragment: MainFragment01) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null App.instance or a null isFirst counts as a repeat launch.
        if (App.instance?.isFirst != true) {
            fragment.delayedRunnable = MainFragmentTask2(fragment, 1)
            fragment.handler.removeCallbacks(fragment.delayedRunnable!!)
            fragment.handler.postDelayed(fragment.delayedRunnable!!, 3000)
            fragment.checkGdprConsent()
        } else {
            // Wait until app initialization has finished
            App.initSemaphore.acquire()
            // run only supplies the handler as receiver. The launch starts at once on GlobalScope,
            // not through the handler.
            fragment.handler.run { GlobalScope.launch(block = MainFragment01GetGoogleAdid1()) }
            val adid = Adjust.getAdid()
            if (adid.isNullOrEmpty()) {
                fragment.handler.postDelayed(MainFragmentTask(fragment, 7), 1000)
            } else {
                fragment.fetchPushToken()
            }
            if (fragment.isAdded) {
                withContext(Dispatchers.Main) {
                    NetworkManager.instance.networkState.observeInActivity(fragment.hostActivity, ObserverFunctionWrapper { state ->
                        state!!
                        fragment.javaClass
                    })
                }
            }
            // Calls initSplash directly in this coroutine; nothing is posted to the handler.
            fragment.handler.run {
                fragment.initSplash()
            }
        }
    }
}
