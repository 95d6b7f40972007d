package tabs;

import android.view.View;

import com.welrovex.novelvideos.app.view.AnimTabView;

/**
 * Long press on the home tab: passed on to the tab bar's onLongClickHome listener, if any.
 */
public class HomeLongClickListener implements View.OnLongClickListener {

    private final AnimTabView tabView;

    public HomeLongClickListener(AnimTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public boolean onLongClick(View v) {
        OnHomeLongClickListener listener = tabView.getOnLongClickHome();
        if (listener == null) {
            return false;
        }
        listener.onHomeLongClick();
        return true;
    }
}
