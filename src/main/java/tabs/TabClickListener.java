package tabs;

import android.view.View;

import com.welrovex.novelvideos.app.view.AnimTabView;

/**
 * Click on one tab of the bottom bar: selects that tab.
 */
public class TabClickListener implements View.OnClickListener {

    private final AnimTabView tabView;
    private final int index;

    public TabClickListener(AnimTabView tabView, int index) {
        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabView.selectTab(index, false);
    }
}
