package com.welrovex.novelvideos.ui.fragment.my

import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout
import com.welrovex.novelvideos.viewmodel.TradeViewModel
import refreshlayout.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener

class TradeRefreshListener(
    val fragment: TradeFragment
) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        (fragment.viewModel as TradeViewModel).getChargeRecordList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (fragment.viewModel as TradeViewModel).getChargeRecordList(false)
    }
}
