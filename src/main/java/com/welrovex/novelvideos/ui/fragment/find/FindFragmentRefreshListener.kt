/*
 * Forwards the refresh layout's pull-to-refresh and load-more callbacks to the fragment's view
 * model, casting it to FindViewModel on each call.
 */
package com.welrovex.novelvideos.ui.fragment.find

import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout
import com.welrovex.novelvideos.viewmodel.FindViewModel
import refreshlayout.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener

class FindFragmentRefreshListener(val fragment: FindVerFragment): OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(layout: SmartRefreshLayout) {
        (fragment.viewModel as FindViewModel).fetchBrowseSelection()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more fetches only while isSelectionPending is true; otherwise the gesture is
        // ignored.
        if ((fragment.viewModel as FindViewModel).isSelectionPending) {
            (fragment.viewModel as FindViewModel).fetchBrowseSelectionAlt()
        }
    }
}
