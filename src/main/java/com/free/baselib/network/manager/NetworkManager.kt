package com.free.baselib.network.manager

import com.free.baselib.callback.livedata.event.EventLiveData
import netstate.NetworkState

/**
 * Holds the app-wide network state; activities observe it to hear of connectivity changes.
 */
class NetworkManager private constructor() {

    val networkState = EventLiveData<NetworkState>()

    companion object {
        @JvmStatic
        val instance: NetworkManager by lazy { NetworkManager() }
    }
}
