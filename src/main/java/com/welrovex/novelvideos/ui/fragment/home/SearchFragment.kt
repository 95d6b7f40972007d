/*
 * Runs a search screen that swaps between a suggestion panel (`nest`) and a results panel (`rlt`),
 * each wrapped in its own LoadSir service. `initData` loads banner data. The `bannerState`
 * observer fills the "watching" list, the search hint and the rank list. Typed keywords are
 * converted from traditional to simplified Chinese and passed to `viewModel.requestData`, and the
 * `searchState` observer hands the results to `handleListResult`. That observer dereferences
 * `loadServiceRefresh` with `!!`, so it relies on `initView` having registered that service before
 * any search result arrives.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.bindSwipeRefresh
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.handleListResult
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.setupRecyclerView
import com.welrovex.novelvideos.app.ext.showError
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.loadCallBack.EmptyCallback
import com.welrovex.novelvideos.app.view.recycler.DefineLoadMoreView
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.XBannerBean
import com.welrovex.novelvideos.databinding.FragmentSearchBinding
import listeners.SearchAdapterListener
import com.welrovex.novelvideos.ui.adapter.SearchCommonAdapter
import com.welrovex.novelvideos.ui.adapter.SearchItemAdapter
import com.welrovex.novelvideos.ui.adapter.SearchWatchingAdapter
import com.welrovex.novelvideos.viewmodel.SearchViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import converter.ChineseConverter
import keyboard.KeyboardUtils
import com.welrovex.novelvideos.app.util.ViewExt

/**
 * @Description 搜索
 */
class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>() {

    /**
     * Covers the suggestion panel and shows its loading, empty and error states for the banner
     * request.
     */
    private var loadServiceNest: LoadService<Any>? = null
    /**
     * Covers the refresh layout around the results list, and switches to the empty state whenever
     * the search text changes.
     */
    private var loadServiceRefresh: LoadService<Any>? = null
    /**
     * One adapter instance is shared by the results list, `handleListResult` and the
     * `SearchAdapterListener`; every `getSearchItemAdapter` call returns this same lazy value.
     */
    val searchItemAdapterLazy: SearchItemAdapter by lazy {
        SearchItemAdapter(
            R.layout.search_item_layout, arrayListOf(),
        ).apply { keyword = "" }
    }

    override fun createObserver() {
        // Renders the suggestion panel: it makes the panel visible, fills the optional lists, then
        // picks the success, empty or error state for `loadServiceNest`.
        viewModel.bannerState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                mBinding.nest.isVisible = true
                if (state.listData.isNotEmpty()) {
                    mBinding.searchWatching.isVisible = true
                    mBinding.kanRv.isVisible = true
                    val watchingAdapter =
                        SearchWatchingAdapter(R.layout.theater_item_kan_item_layout, arrayListOf())
                    mBinding.kanRv.setupRecyclerView(watchingAdapter)
                    watchingAdapter.setList(state.listData)
                    // The first banner item's name becomes the input hint, which relies on every
                    // list element being an `XBannerBean`.
                    val searchTitle = (state.listData[0] as XBannerBean).name
                    if (state.listData.isNotEmpty()) {
                        mBinding.toolbarBinding.searchEt.setHint(
                            if (NetworkConfig.language == "zh-TW") {
                                ChineseConverter.simpleToTraditional(searchTitle)
                            } else {
                                searchTitle
                            }
                        )
                    }
                    // Tapping a suggestion only fills the input field; the search itself runs on
                    // the IME search action, a swipe refresh or a reload.
                    watchingAdapter.setOnItemClickListener { _, _, position ->
                        mBinding.toolbarBinding.searchEt.setText(
                            (state.listData[position] as XBannerBean).name
                        )
                    }
                }
                // The rank section appears only when `UserInfoManager` holds a rank total, and it
                // is filled from that object's list.
                if (UserInfoManager.getRankTotal() != null) {
                    mBinding.searchGuessLikeTitle.text =
                        App.instance!!.getString(R.string.fragment_search_chasing_after)
                    mBinding.searchGuessLike.isVisible = true
                    val commonAdapter =
                        SearchCommonAdapter(R.layout.search_item_common_item_layout, arrayListOf())
                    mBinding.crv.setupRecyclerView(commonAdapter)
                    commonAdapter.setList(UserInfoManager.getRankTotal()?.list)
                    commonAdapter.setOnItemClickListener { _, _, _ ->
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                }

                // The empty state needs both sources to be empty. For example, an empty banner
                // list with a non-empty rank list still reaches `showSuccess`.
                if (state.listData.isNullOrEmpty()) {
                    if (UserInfoManager.getRankTotal()?.list.isNullOrEmpty()) {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        loadServiceNest?.showCallback(EmptyCallback::class.java)
                        return@observe
                    }
                }
                loadServiceNest?.showSuccess()
            } else {
                // On a failed banner request the keyboard is hidden and the panel shows the error
                // state with an empty message.
                KeyboardUtils.hideSoftInput(requireActivity())
                loadServiceNest?.showError("")
            }
        }

        // Results are ignored while the input is blank. A successful empty first page with blank
        // text instead returns to the suggestion panel, so a late reply after the text is cleared
        // does not reopen the results.
        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess && state.isFirstEmpty) {
                if (mBinding.toolbarBinding.searchEt.text.toString() == "") {
                    mBinding.rlt.isInvisible = true
                    mBinding.nest.isVisible = true
                    return@observe
                }
                mBinding.rlt.isVisible = true
            } else {
                if (mBinding.toolbarBinding.searchEt.text.toString() == "") {
                    return@observe
                }
                mBinding.rlt.isVisible = true
            }
            // Passes the state to the shared helper together with the adapter, the results load
            // service, the list and the refresh layout.
            handleListResult(
                state,
                getSearchItemAdapter(),
                loadServiceRefresh!!,
                mBinding.resultRv,
                mBinding.srl,
            )
        }
    }

    override fun onResumeVisible() {
        // Reapplies a black, transparent status bar with light icons each time the fragment
        // resumes visible.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarColor(R.color.black)
        immersionBar.init()
    }

    override fun initView() {
        // On reload, the loading state is shown again and the banner request is repeated.
        loadServiceNest = registerLoadSir(mBinding.nest, onReload = {
            loadServiceNest?.showLoadingState()
            viewModel.getBannerDatas()
        })
        EventTracker.trackEvent("a_SearchPage_Show", "37j2a1")
        // On reload, the current input is searched again with the same call the IME search action
        // uses.
        loadServiceRefresh = registerLoadSir(mBinding.srl, onReload = {
            val key = ChineseConverter.traditionalToSimple(
                mBinding.toolbarBinding.searchEt.text.toString().trim()
            )
            viewModel.requestData(keywork = key, true)
        })
        ViewExt.clickWithFilter(mBinding.toolbarBinding.imgBack1) {
            KeyboardUtils.hideSoftInput(requireActivity())
            // When only the results panel is showing, back returns to the suggestions: it clears
            // the text, moves focus off the field and resets `showStyle` to 0. In any other state
            // it leaves the screen.
            if (!mBinding.nest.isVisible && mBinding.rlt.isVisible) {
                mBinding.toolbarBinding.searchEt.setText("")
                mBinding.toolbarBinding.searchEt.clearFocus()
                mBinding.nest.requestFocus()
                mBinding.nest.isVisible = true
                mBinding.rlt.isInvisible = true
                viewModel.showStyle = 0
            } else {
                findNavControllerByFragment(this).navigateUp()
            }
        }
        mBinding.rlt.isInvisible = true
        mBinding.toolbarBinding.searchEt.requestFocus()
        // The keyboard opens 200 ms after focus is requested. The null view check skips this if
        // the view was destroyed within that delay.
        mBinding.toolbarBinding.searchEt.postDelayed(
            {
                if (view == null) return@postDelayed
                val inputManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.showSoftInput(
                    mBinding.toolbarBinding.searchEt,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }, 200,
        )
        mBinding.toolbarBinding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(requireActivity())
                val key = ChineseConverter.traditionalToSimple(
                    mBinding.toolbarBinding.searchEt.text.toString().trim()
                )
                viewModel.requestData(keywork = key, true)
                true
            } else {
                false
            }
        }
        // Any text change disables pull-to-refresh and blanks the results area until the next
        // result arrives.
        mBinding.toolbarBinding.searchEt.setTextListener {
            mBinding.srl.isEnabled = false
            loadServiceRefresh?.showCallback(EmptyCallback::class.java)
        }
        bindSwipeRefresh(mBinding.srl, onRefreshAction = {
            val key = ChineseConverter.traditionalToSimple(
                mBinding.toolbarBinding.searchEt.text.toString().trim()
            )
            viewModel.requestData(keywork = key, true)
        })
        // Pull-to-refresh starts disabled, because there is no query to refresh yet.
        mBinding.srl.isEnabled = false
        mBinding.resultRv.setupRecyclerView(getSearchItemAdapter())
        // Load-more passes false as the second argument, while the search, refresh and reload
        // paths all pass true.
        val recyclerListener = SwipeRecyclerView.LoadMoreListener {
            val key = ChineseConverter.traditionalToSimple(
                mBinding.toolbarBinding.searchEt.text.toString().trim()
            )
            viewModel.requestData(keywork = key, false)
        }
        val footView = DefineLoadMoreView(App.instance!!)
        val appContext: Context = App.instance!!
        // Theme color kept in preferences; anything not fully opaque falls back to black
        val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        val defaultColor = ContextCompat.getColor(appContext, R.color.black)
        val savedColor = preferences.getInt("color", defaultColor)
        // Opaque colours are kept, and so is a stored 0. For example, 0xFFFF0000 stays red, while
        // 0x80FF0000 (alpha 128) falls back to black.
        val loadColor =
            if (savedColor == 0 || Color.alpha(savedColor) == 255) savedColor else defaultColor
        // A single empty state set matches every view state, so the footer uses one colour
        // throughout.
        footView.setLoadViewColor(ColorStateList(arrayOf(intArrayOf()), intArrayOf(loadColor)))
        // The footer's own retry callback goes through the same load-more listener as scrolling
        // does.
        footView.setmLoadMoreListener { recyclerListener.onLoadMore() }
        mBinding.resultRv.addFooterView(footView)
        // The same footer view serves both as a list footer and as the load-more indicator.
        mBinding.resultRv.setLoadMoreView(footView)
        mBinding.resultRv.setLoadMoreListener(recyclerListener)
        // The adapter hides the keyboard itself when a result is tapped.
        getSearchItemAdapter().fragmentHolder = SearchAdapterListener(this)
    }

    override fun initData() {
        loadServiceNest?.showLoadingState()
        viewModel.getBannerDatas()
    }

    fun getSearchItemAdapter(): SearchItemAdapter {
        return searchItemAdapterLazy
    }

    override fun onDestroy() {
        // Resets the sync flag on `ConsDataManager` when the fragment is destroyed, if an instance
        // exists.
        ConsDataManager.getInstance()?.setSynNo(false)
        super.onDestroy()
    }
}
