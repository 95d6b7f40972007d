/*
 * Shared atomic flags of the review player's pager. OrientationState.isScrolling returns this same
 * isScrolling object.
 */
package playstate

import java.util.concurrent.atomic.AtomicBoolean

/** Landscape/scroll state of the review player's pager. */
object LandscapeState {
    @JvmField
    val lock = Any()
    @JvmField
    val isLandscape = AtomicBoolean(false)
    @JvmField
    val isScrolling = AtomicBoolean(false)
    @JvmField
    val canMultiEpPortFlag = AtomicBoolean(false)
    @JvmField
    val handled = AtomicBoolean(false)

    /**
     * Method access to the same atomics, for callers that use calls rather than the fields.
     */
    fun isHandled(): Boolean = handled.get()
    fun canMultiEpPort(): Boolean = canMultiEpPortFlag.get()
    fun setCanMultiEpPort(value: Boolean) = canMultiEpPortFlag.set(value)
}
