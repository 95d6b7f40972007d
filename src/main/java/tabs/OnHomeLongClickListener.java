package tabs;

/**
 * Told when the home tab is long-pressed.
 */
public interface OnHomeLongClickListener {
    void onHomeLongClick();
}
