package cache

/** Entries kept for one session of the main screen; MainActivity clears them when it finishes. */
object SessionCache {
    val entries = HashMap<String, Any>()
}
