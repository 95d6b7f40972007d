package common

import com.free.baselib.network.manager.NetworkManager

/** Reaches the app-wide network state that activities observe. */
object CommonUtils {
    fun networkStateManager(): NetworkManager = NetworkManager.instance
}
