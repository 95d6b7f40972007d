package tabs;

/**
 * Told which tab of the bottom bar was selected.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int index);
}
