package playback

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Flags of the play screen shared between the main thread and posted tasks. Callers reach some
 * flags under more than one name (switching/busy/playbackActive, fullScreenFlag/
 * fullscreenPending, published/resumeFlag/resumePending, rotated with its isX/setX methods);
 * those names read the same flag.
 */
object PlaybackFlags {
    @JvmField
    val lock = Any()

    /** An episode switch is in progress. */
    @JvmField
    val switching = AtomicBoolean(false)
    val busy: AtomicBoolean get() = switching
    val playbackActive: AtomicBoolean get() = switching

    @JvmField
    val fullScreenFlag = AtomicBoolean(false)
    val fullscreenPending: AtomicBoolean get() = fullScreenFlag

    /**
     * The settled page may be acted on (pay panel, drama switch, leaving full screen); taken while
     * full screen is left and set again when a drama is (re)loaded. Set at start: the first drama's
     * pages are shown before any reload.
     */
    @JvmField
    val rotated = AtomicBoolean(true)

    fun isFullScreen(): Boolean = rotated.get()
    fun isSwitchAllowed(): Boolean = rotated.get()
    fun isPlaybackActive(): Boolean = rotated.get()
    fun setFullScreen(value: Boolean) = rotated.set(value)
    fun setFullScreenFlag(value: Boolean) = rotated.set(value)
    fun setFullscreenFlag(value: Boolean) = rotated.set(value)

    @JvmField
    val portraitFlag = AtomicBoolean(false)
    val primary: AtomicBoolean get() = portraitFlag
    @JvmField
    val landscapeFlag = AtomicBoolean(false)
    val secondary: AtomicBoolean get() = landscapeFlag
    @JvmField
    val landscape = AtomicBoolean(false)
    /** A drama's episodes have arrived (publish/update); the end-of-drama panel waits for it. */
    @JvmField
    val published = AtomicBoolean(false)
    val resumeFlag: AtomicBoolean get() = published
    val resumePending: AtomicBoolean get() = published

    fun publish(value: Boolean) = published.set(value)
    fun update(value: Boolean) = published.set(value)
    @JvmField
    val pausedFlag = AtomicBoolean(false)
    @JvmField
    val playEnabled = AtomicBoolean(true)
    @JvmField
    val popupShowing = AtomicBoolean(false)
    @JvmField
    val isChooseRefreshFlag = AtomicBoolean(false)
    @JvmField
    val dismissFlag = AtomicBoolean(false)
    @JvmField
    val isActive = AtomicBoolean(false)
}
