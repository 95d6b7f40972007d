package playback

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide playback flags shared by the screens and managers.
 */
object PlaybackFlags {
    /** Cleared when a promotion dialog takes over the screen. */
    @JvmField
    val isActive = AtomicBoolean(false)

    /** Set when a promotion dialog is closed. */
    @JvmField
    val dismissFlag = AtomicBoolean(false)
}
