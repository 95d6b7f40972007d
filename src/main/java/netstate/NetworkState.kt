package netstate

/**
 * Whether the device has a network connection.
 */
data class NetworkState(val isConnected: Boolean)
