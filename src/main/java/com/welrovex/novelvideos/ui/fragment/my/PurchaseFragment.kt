/*
 * Lists the user's consumption records in a refreshable list with load-more. initViews builds the
 * load-state wrapper, whose retry reloads the records, then the listeners, the layout manager and
 * the adapter. initData shows the loading state and requests the records. initListeners passes
 * costRecordLiveData updates to FragmentStateObserver together with this fragment. loadService
 * must be set in initViews before initData runs, or the loading state is silently skipped.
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
import com.welrovex.novelvideos.databinding.FragmentPurchaseRecordBinding
import com.welrovex.novelvideos.ui.adapter.PurchaseAdapter
import com.welrovex.novelvideos.viewmodel.PurchaseViewModel

class PurchaseFragment : BaseFragment<PurchaseViewModel, FragmentPurchaseRecordBinding>() {

    /**
     * Null until initViews; every access uses a safe call.
     */
    var loadService: LoadService<*>? = null
    /**
     * Lazily created with an empty list on first access, then kept for the fragment's lifetime.
     */
    val purchaseAdapter by lazy {
        PurchaseAdapter(R.layout.fragment_item_cost_record_layout, arrayListOf())
    }

    override fun initViews() {
        mBinding.toolbarBinding.titleView.text = resources.getString(R.string.fragment_my_item_tx_consumption_rc)
        // Retry shows the loading state and then repeats the same request as initData.
        loadService = registerLoadSir(mBinding.refreshLayout) {
            loadService?.showLoadingState()
            mViewModel.getCostRecordList(true)
        }
        // Two separate listener instances: one for refresh, one for load-more.
        mBinding.refreshLayout.refreshListener = PurchaseRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(PurchaseRefreshListener(this))
        mBinding.recordList.layoutManager = LinearLayoutManager(context)
        setupRecyclerView(mBinding.recordList, purchaseAdapter)
    }


    override fun initListeners() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        mViewModel.costRecordLiveData.observe(viewLifecycleOwner, FragmentStateObserver(this@PurchaseFragment, 2))
    }

    override fun onResumeVisible() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarColor(com.free.baselib.R.color.black)
        immersionBar.init()
    }

    /**
     * The loading state is shown before the request here, the reverse of the order in
     * HistoryRecordFragment.
     */
    override fun initData() {
        loadService?.showLoadingState()
        mViewModel.getCostRecordList(true)
    }
}
