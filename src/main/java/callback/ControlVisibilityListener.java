package callback;

/**
 * Told when the player's control bar is shown or hidden, so the screen around the player can
 * show or hide its own bars with it.
 */
public interface ControlVisibilityListener {
    void setControlsVisible(boolean isVisible);
}
