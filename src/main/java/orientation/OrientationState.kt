package orientation

import java.util.concurrent.atomic.AtomicBoolean

/** Orientation state of the review player: full screen, landscape episode, rotation allowed. */
object OrientationState {
    @JvmField
    val lock = Any()
    @JvmField
    val fullScreen = AtomicBoolean(false)
    @JvmField
    val landscapeVideo = AtomicBoolean(false)
    @JvmField
    val canGoBack = AtomicBoolean(false)
    @JvmField
    val orientationEnabled = AtomicBoolean(false)

    fun setOrientationEnabled(enabled: Boolean) = orientationEnabled.set(enabled)

    /** Names the episode player uses for the same state. */
    val isLandscapeVideo: AtomicBoolean get() = landscapeVideo
    val backEnabled: AtomicBoolean get() = canGoBack
    val isScrolling: AtomicBoolean get() = playstate.LandscapeState.isScrolling
    fun setRotationEnabled(enabled: Boolean) = orientationEnabled.set(enabled)
}
