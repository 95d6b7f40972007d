/*
 * Links the purchase list's refresh layout to PurchaseViewModel: pull-to-refresh calls
 * getCostRecordList(true) and load-more calls it with false, so the flag alone tells the two
 * requests apart; the cast throws if viewModel is another type.
 */
package com.welrovex.novelvideos.ui.fragment.my

import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout
import com.welrovex.novelvideos.viewmodel.PurchaseViewModel
import refreshlayout.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener

class PurchaseRefreshListener(
    val fragment: PurchaseFragment
) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        (fragment.viewModel as PurchaseViewModel).getCostRecordList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (fragment.viewModel as PurchaseViewModel).getCostRecordList(false)
    }
}
