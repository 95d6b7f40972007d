package control

/** Told by the player's controller when its controls are shown or hidden. */
interface PlayerControlListener {
    fun setControlsVisible(isVisible: Boolean)
}
