/*
 * Shows the user's charge records in a list with pull-to-refresh and load-more. initViews wraps
 * the refresh layout in LoadSir, whose retry shows the loading state and calls
 * getChargeRecordList(true). It also attaches TradeRefreshListener for refreshing and loading
 * more. initData then shows the loading state and makes the same first request, so it depends on
 * initViews having already set loadService.
 */
package com.welrovex.novelvideos.ui.fragment.my

import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.DelegatePayFragment
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.databinding.FragmentTradeBinding
import com.welrovex.novelvideos.ui.adapter.TradeAdapter
import com.welrovex.novelvideos.viewmodel.TradeViewModel

class TradeFragment : DelegatePayFragment<TradeViewModel, FragmentTradeBinding>() {

    /**
     * Starts with an empty list. Each chargeRecords emission is handed to the list, the refresh
     * layout and the load state by FragmentStateObserver.
     */
    val tradeAdapter by lazy { TradeAdapter(R.layout.fragment_charge_record_layout, ArrayList()) }

    /**
     * This is null until initViews registers it; every use goes through ?., so an earlier call
     * only skips the loading state.
     */
    var loadService: LoadService<Any>? = null
    override fun initListeners() {
        //订阅充值记录更新
        viewModel.chargeRecords.observe(viewLifecycleOwner, FragmentStateObserver(this@TradeFragment, 4))
    }

    override fun onResumeVisible() {
        ImmersionBar.with(this).run {
            this.statusBarDarkFont(false)
            this.transparentStatusBar()
            this.statusBarColor(R.color._171819)
            this.init()
        }
    }

    override fun initViews() {
        //设置标题
        mBinding.toolbar.titleView.text = resources.getString(R.string.fragment_my_item_tx_transaction_rc)
        mBinding.toolbar.root.setBackgroundColor(resources.getColor(R.color._171819))

        // The retry lambda reads loadService, which this same statement assigns; this works
        // because the lambda runs only on a later retry.
        loadService = registerLoadSir(mBinding.refreshLayout) { loadService?.showLoadingState();viewModel.getChargeRecordList(true) }

        // Refresh and load-more each get their own TradeRefreshListener instance.
        mBinding.refreshLayout.refreshListener = TradeRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(TradeRefreshListener(this))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        setupRecyclerView(mBinding.recyclerView, tradeAdapter)

    }

    override fun initData() {
        //进入加载页面
        loadService?.showLoadingState()
        viewModel.getChargeRecordList(true)
    }
}
