package refreshlistener;

import refreshlayout.RefreshLayout;

/**
 * Called when the user pulls the layout up past the end of its content to load more.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
