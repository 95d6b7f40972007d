package refreshlistener;

import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout;

/**
 * Called when the user pulls the layout down far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
