package cache

/** Objects kept for the main screen's lifetime; MainActivity clears them when it finishes. */
object CacheRegistry {
    val items = HashMap<String, Any>()
}
