/*
 * Mirrors connectivity broadcasts into the shared network state holder. On each
 * CONNECTIVITY_ACTION it checks availability and writes a new NetworkState only when the stored
 * value is null or differs, so observers see changes rather than repeats.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import common.CommonUtils
import netstate.NetworkState
import playback.NetworkChecker as NetworkUtils

class NetworkChangeReceiver : BroadcastReceiver() {
    /**
     * When set, the next connectivity broadcast is skipped. Any connectivity broadcast, skipped or
     * not, clears it, so one set suppresses exactly one broadcast. Broadcasts with other actions
     * leave it untouched.
     */
    var ignoreNext = false

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (!ignoreNext) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Internet available
                    val currentValue = CommonUtils.networkStateManager().networkState.value
                    // A null value means nothing has been stored yet, so the first broadcast
                    // always publishes a state.
                    if (currentValue == null) {
                        CommonUtils.networkStateManager().networkState.setValue(NetworkState(true))  // Trigger only if not already true
                    } else if (!currentValue.isConnected) {
                        CommonUtils.networkStateManager().networkState.setValue(NetworkState(true))  // Trigger only if not already true
                    }
                } else {
                    // Internet lost
                    val currentValue = CommonUtils.networkStateManager().networkState.value
                    if (currentValue == null) {
                        CommonUtils.networkStateManager().networkState.setValue(NetworkState(false))  // Trigger only if not already false
                    } else if (currentValue.isConnected) {
                        CommonUtils.networkStateManager().networkState.setValue(NetworkState(false))  // Trigger only if not already false
                    }
                }
            }
            ignoreNext = false
        }
    }
}
