/*
 * Lists the user's watch history in a refreshable list with load-more. initViews builds the
 * load-state wrapper, the two listeners, the layout manager, the adapter and item spacing.
 * initData starts the first load and shows the loading state. initListeners hands recordLiveData
 * updates to FragmentStateObserver together with this fragment. initViews must run before
 * initData, or loadService is still null and the loading state is silently skipped.
 */
package com.welrovex.novelvideos.ui.fragment.my

import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.view.recycler.SpaceItemDecoration
import com.welrovex.novelvideos.databinding.FragmentHistoryRecordBinding
import com.welrovex.novelvideos.ui.adapter.HistoryAdapter
import com.welrovex.novelvideos.viewmodel.HistoryRecordViewModel
import com.welrovex.novelvideos.app.util.ViewExt

class HistoryRecordFragment : BaseFragment<HistoryRecordViewModel, FragmentHistoryRecordBinding>() {

    /**
     * Null until initViews assigns it; every use goes through a safe call.
     */
    var loadService: LoadService<*>? = null
    /**
     * Created on first access with an empty list, so the same adapter instance is reused across
     * refreshes.
     */
    val historyAdapter by lazy {
        HistoryAdapter(R.layout.adapter_his_item, arrayListOf())
    }

    override fun initViews() {
        mBinding.toolbarBinding.titleView.text = resources.getString(R.string.fragment_my_item_tx_watch_history)
        // The retry callback repeats the initial load: the same request as initData, followed by
        // the loading state.
        loadService = registerLoadSir(mBinding.refreshLayout) {
            mViewModel.loadHistoryRecord(true)
            loadService?.showLoadingState()
        }
        // Two separate listener instances are made: one for refresh, one for load-more.
        mBinding.refreshLayout.refreshListener = HistoryRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(HistoryRefreshListener(this))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        setupRecyclerView(mBinding.recyclerView, historyAdapter)
        // The 12 dp gap is converted to pixels for the current screen density.
        mBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ViewExt.dp2px(context, 12.0)
            )
        )
    }

    override fun initData() {
        mViewModel.loadHistoryRecord(true)
        loadService?.showLoadingState()
    }

    override fun initListeners() {
        // Observing with viewLifecycleOwner ties updates to the fragment's view, so they stop when
        // the view is destroyed.
        mViewModel.recordLiveData.observe(viewLifecycleOwner, FragmentStateObserver(this@HistoryRecordFragment, 1))
    }

    /**
     * Restyles the status bar each time this screen becomes visible.
     */
    override fun onResumeVisible() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarColor(com.free.baselib.R.color.black)
        immersionBar.init()
    }

}
