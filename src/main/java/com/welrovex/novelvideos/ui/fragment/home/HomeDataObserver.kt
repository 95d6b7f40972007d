/*
 * Turns each result from the home screen's recent-watch request into cache writes, row updates and
 * dialog requests for one of two home fragment variants, chosen by type. When the result succeeds
 * and the view model's cached home data has at least one of its banner, recent-video or video-flow
 * parts, the whole cache is saved as a JSON database record. If the result carries a non-empty
 * list, the recent-watch row is rebuilt from it, and the gift discount dialog is requested before
 * returning. Otherwise, when the variant is the fragment ConsDataManager reports as current, the
 * evaluate dialog is requested, and the Christmas dialog is also requested for result type "0".
 * The two branches match step for step and differ only in the fragment, row bean and listener
 * classes.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.Observer
import appcontext.AppContextHolder
import entity.CacheEntry
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.network.NetworkConfig
import app.codec.CodecHelper
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.MutiHistoryUiDelegate
import com.welrovex.novelvideos.data.response.RecentItemBean
import com.welrovex.novelvideos.data.response.RecentVideoBean
import com.welrovex.novelvideos.viewmodel.HomeViewModel2
import app.database.DatabaseManager
import net.sydalor.ResultUiState

/**
 * type 0 requires fragment to be a HomeFragment1, and any other value requires a HomeFragment2; a
 * mismatch fails at the cast in onChanged.
 */
class HomeDataObserver(
    val fragment: BaseFragment<*, *>,
    val type: Int
) : Observer<Any> {
    override fun onChanged(data: Any) {
        // The observer is typed on Any, so a value that is not a ResultUiState throws
        // ClassCastException here.
        val responseDatas = data as ResultUiState<*>
        when (type) {
            0 -> {
                val homeFragment = fragment as HomeFragment1
                val viewModel =  homeFragment.viewModel as HomeViewModel2
                // Nothing at all happens on a failed result, a null cache, or a cache whose three
                // parts are all null; for example, a cache with only bannerDataBean set passes.
                if (
                    responseDatas.isSuccess &&
                    viewModel.cacheData != null &&
                    (viewModel.cacheData?.bannerDataBean != null || viewModel.cacheData?.recentVideoBean != null ||
                            viewModel.cacheData?.videoFlowDataBean != null)
                ) {
                    if (viewModel.cacheData != null) {
                        // insertRecords is called on each emission that passes the check above,
                        // and each record is stamped with the current epoch milliseconds as a
                        // string.
                        val cacheEntity = CacheEntry(
                            0,
                            CodecHelper.toJson(viewModel.cacheData),
                            System.currentTimeMillis().toString()
                        )
                        DatabaseManager.getInstance().insertRecords(cacheEntity)
                    }
                    if (responseDatas.isSuccess) {
                        // A null data value, or a null or empty list, skips this block and falls
                        // through to the evaluate and Christmas dialogs below.
                        val result = responseDatas.data as RecentVideoBean?
                        if (result != null && !result.list.isNullOrEmpty()) {
                            run {
                                ConsDataManager.getInstance()?.watchSize =
                                    result.list?.size ?: 0
                            }
                            // Only the first row of type 1 or 2 is replaced, because of the break;
                            // for row types [0, 2, 3], index 1 becomes the new recent-watch row,
                            // and if no row matches the adapter data stays unchanged.
                            for (i in homeFragment.homeRecyclerAdapter.data.indices) {
                                if ((homeFragment.homeRecyclerAdapter.data[i] as BaseDyUiBean).type == 2 ||
                                    (homeFragment.homeRecyclerAdapter.data[i] as BaseDyUiBean).type == 1
                                ) {
                                    // The flag is set only when a row is actually replaced.
                                    NetworkConfig.hasRecentHistory = true
                                    val multiRecentBean = MutiHistoryUiDelegate()
                                    multiRecentBean.title =
                                        AppContextHolder.getContext().getString(R.string.fragment_home_recent_watch_title)
                                    // The new row gets type 1, so the same loop finds it again on
                                    // the next emission.
                                    multiRecentBean.type = 1
                                    multiRecentBean.list = result.list
                                    homeFragment.homeRecyclerAdapter.data[i] =
                                        multiRecentBean
                                    break
                                }
                            }
                            // The row at NetworkConfig.recentPosition is refreshed, not index i,
                            // so the replaced row is redrawn only when recentPosition equals its
                            // index.
                            homeFragment.homeRecyclerAdapter.notifyItemRangeChanged(
                                NetworkConfig.recentPosition,
                                1
                            )
                            val isDefaultType = responseDatas.type == "0"
                            run {
                                ConsDataManager.getInstance()
                                    ?.showGiftDiscountDialog(
                                        0,
                                        HomeFragment1GiftListener(homeFragment),
                                        isDefaultType,
                                        HomeFragment1ChristmasListener(homeFragment)
                                    )
                            };
                            // Returning here means the evaluate and Christmas dialogs below are
                            // requested only when there is no recent list to show.
                            return
                        }
                    }
                    // The current fragment is compared by fully qualified class name, so renaming
                    // or moving HomeFragment1 stops this match.
                    if (ConsDataManager.getInstance()
                            ?.getCurrentDensFragment() == "com.welrovex.novelvideos.ui.fragment.home.HomeFragment1"
                    ) {
                        ConsDataManager.getInstance()
                            ?.showEvaluateDialog(HomeFragment1EvaluateDialogListener(homeFragment))
                        // Only the Christmas request depends on isAdded; the evaluate request
                        // above is made either way.
                        if (homeFragment.isAdded) {
                            if (responseDatas.type == "0") {
                                ConsDataManager.getInstance()
                                    ?.showChrismasDialogWithNoLock(
                                        HomeFragment1ChristmasDialogListener(
                                            homeFragment
                                        )
                                    )
                            }
                        }
                    }
                }
            }
            else -> {
                // Any type other than 0 lands here, so the fragment must be a HomeFragment2.
                val homeFragment = fragment as HomeFragment2
                val viewModel =  homeFragment.viewModel as HomeViewModel2
                if (
                    responseDatas.isSuccess &&
                    viewModel.cacheData != null &&
                    (viewModel.cacheData?.bannerDataBean != null || viewModel.cacheData?.recentVideoBean != null ||
                            viewModel.cacheData?.videoFlowDataBean != null)
                ) {
                    if (viewModel.cacheData != null) {
                        val cacheEntity = CacheEntry(
                            0,
                            CodecHelper.toJson(viewModel.cacheData),
                            System.currentTimeMillis().toString()
                        )
                        DatabaseManager.getInstance().insertRecords(cacheEntity)
                    }
                    if (responseDatas.isSuccess) {
                        val result = responseDatas.data as RecentVideoBean?
                        if (result != null && !result.list.isNullOrEmpty()) {
                            run {
                                ConsDataManager.getInstance()?.watchSize =
                                    result.list?.size ?: 0
                            }
                            for (i in homeFragment.homeRecyclerAdapter.data.indices) {
                                // This variant's rows are cast to HomeItemBean instead of
                                // BaseDyUiBean, so a row of another class throws here.
                                if ((homeFragment.homeRecyclerAdapter.data[i] as HomeItemBean).type == 2 ||
                                    (homeFragment.homeRecyclerAdapter.data[i] as HomeItemBean).type == 1
                                ) {
                                    NetworkConfig.hasRecentHistory = true
                                    val multiRecentBean = RecentItemBean()
                                    multiRecentBean.title =
                                        AppContextHolder.getContext().getString(R.string.fragment_home_recent_watch_title)
                                    multiRecentBean.type = 1
                                    // RecentItemBean holds the list in recentBean, where the other
                                    // variant's row uses list.
                                    multiRecentBean.recentBean = result.list
                                    homeFragment.homeRecyclerAdapter.data[i] =
                                        multiRecentBean
                                    break
                                }
                            }
                            // This refreshes the single row at recentPosition.
                            homeFragment.homeRecyclerAdapter.notifyItemRangeChanged(
                                NetworkConfig.recentPosition,
                                1
                            )
                            val isDefaultType = responseDatas.type == "0"
                            run {
                                ConsDataManager.getInstance()
                                    ?.showGiftDiscountDialog(
                                        0,
                                        HomeFragment2GiftListener(homeFragment),
                                        isDefaultType,
                                        HomeFragment2ChristmasListener(homeFragment)
                                    )
                            };
                            return
                        }
                    }
                    // The string must match HomeFragment2's fully qualified class name for the
                    // evaluate and Christmas dialogs to be requested.
                    if (ConsDataManager.getInstance()
                            ?.getCurrentDensFragment() == "com.welrovex.novelvideos.ui.fragment.home.HomeFragment2"
                    ) {
                        ConsDataManager.getInstance()
                            ?.showEvaluateDialog(HomeFragment2EvaluateDialogListener(homeFragment))
                        if (homeFragment.isAdded) {
                            if (responseDatas.type == "0") {
                                ConsDataManager.getInstance()
                                    ?.showChrismasDialogWithNoLock(
                                        HomeFragment2ChristmasDialogListener(
                                            homeFragment
                                        )
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}
