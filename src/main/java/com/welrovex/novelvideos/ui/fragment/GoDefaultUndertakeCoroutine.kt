/*
 * Under the fragment's lock, shows the deeplink dialog if the checks pass. It then cancels the
 * fragment's pending runnable, whether or not the dialog appeared.
 */
package com.welrovex.novelvideos.ui.fragment

import android.content.SharedPreferences
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import kotlinx.coroutines.CoroutineScope

internal class GoDefaultUndertakeCoroutine(private val fragment: MainFragment01) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        synchronized(fragment.lock) {
            // All three must hold: no navigation has happened yet (null counts as none),
            // navigation is allowed, and hasInVideo is not stored as true.
            if ((NetworkConfig.hasNavigated.get() ?: false) == false && NetworkConfig.canNavigate.get() && !(DynamicHolder.getInstance().prefs as SharedPreferences).getBoolean("hasInVideo", false)) {
                fragment.showDeeplinkDialog()
            }
        }
        fragment.pendingRunnable?.let { fragment.handler.removeCallbacks(it) }
    }
}
