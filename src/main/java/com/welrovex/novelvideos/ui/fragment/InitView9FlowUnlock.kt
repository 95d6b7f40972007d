/*
 * On the first flow only, marks the user as outside the GDPR area, starts consent setup and
 * cancels the delayed runnable.
 */
package com.welrovex.novelvideos.ui.fragment

import com.welrovex.novelvideos.data.manager.ConsDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class InitView9FlowUnlock(private val fragment: MainFragment01) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // flowLock serializes callers, so only one of them sees isFirstFlow as true.
        fragment.flowLock.withLock {
            if (fragment.isFirstFlow){
                fragment.isFirstFlow = false
                ConsDataManager.getInstance()?.setGdprArea(false)
                fragment.initConsentSdk(true)
                // Needs delayedRunnable to be set, which InitViewCoroutine does on a repeat
                // launch.
                fragment.handler.removeCallbacks(fragment.delayedRunnable!!)
            }
        }
    }
}
