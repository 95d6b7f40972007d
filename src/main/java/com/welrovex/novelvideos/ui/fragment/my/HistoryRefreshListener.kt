/*
 * Links the history list's refresh layout to HistoryRecordViewModel: pull-to-refresh calls
 * loadHistoryRecord(true) and load-more calls it with false, so the flag alone tells the two
 * requests apart; the cast throws if viewModel is another type.
 */
package com.welrovex.novelvideos.ui.fragment.my

import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout
import com.welrovex.novelvideos.viewmodel.HistoryRecordViewModel
import refreshlayout.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener

class HistoryRefreshListener(
    val fragment: HistoryRecordFragment
) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        (fragment.viewModel as HistoryRecordViewModel).loadHistoryRecord(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (fragment.viewModel as HistoryRecordViewModel).loadHistoryRecord(false)
    }
}
