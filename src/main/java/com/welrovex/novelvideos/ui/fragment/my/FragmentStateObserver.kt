/*
 * Dispatches each observed value to one fragment chosen by type and casts both the target and the
 * value before using them. The three list cases work the same way. A value whose errCode is "1221"
 * or "1105" starts a new load with true through the fragment's view model. Any other value goes to
 * handleSmartListResult along with that fragment's adapter, load service, list view and refresh
 * layout. The feedback case shows a toast with the outcome, and the setting case writes a text
 * into the gender label.
 */
package com.welrovex.novelvideos.ui.fragment.my

import androidx.lifecycle.Observer
import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.handleSmartListResult
import com.welrovex.novelvideos.data.response.ChargeRecordBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.data.response.CostRecordBean
import com.welrovex.novelvideos.viewmodel.HistoryRecordViewModel
import com.welrovex.novelvideos.viewmodel.PurchaseViewModel
import com.welrovex.novelvideos.viewmodel.TradeViewModel
import net.sydalor.ListDataUiState

/**
 * type decides which class target must be and what value carries: 0 feedback, 1 history, 2
 * purchase, 3 setting, 4 trade; any other type ignores the value. A mismatch throws
 * ClassCastException.
 */
class FragmentStateObserver(
    val target: Any,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val feedbackFragment = target as FeedbackFragment
                // Generic arguments are erased, so this cast checks only that value is a
                // PlayerUiState; a wrong element type would not fail here.
                val state = value as PlayerUiState<String?>
                if (state.isSuccess) {
                    ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_feedback_successfully_submitted))
                    // Only a successful submit leaves the feedback screen; on failure a toast is
                    // shown and the screen stays open.
                    feedbackFragment.findNavControllerByFragment().navigateUp()
                } else {
                    ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_feedback_fail_submitted))
                }
            }
            1 -> {
                val historyRecordFragment = target as HistoryRecordFragment
                val it = value as ListDataUiState<EpisodeInfoBean>
                // These two codes are not rendered; they reload with true, the same argument
                // HistoryRefreshListener.onRefresh passes.
                if (it.errCode == "1221" || it.errCode == "1105") {
                    (historyRecordFragment.viewModel as HistoryRecordViewModel).loadHistoryRecord(true)
                } else {
                    // loadService!! throws NullPointerException if the fragment's load service is
                    // still null when a value arrives.
                    handleSmartListResult(it,
                        historyRecordFragment.historyAdapter,
                        historyRecordFragment.loadService!!,
                        historyRecordFragment.mBinding.recyclerView, historyRecordFragment.mBinding.refreshLayout
                    )
                }
            }
            2 -> {
                val purchaseFragment = target as PurchaseFragment
                val it = value as ListDataUiState<CostRecordBean>
                // Same handling as the history case, using PurchaseViewModel and the recordList
                // view instead.
                if (it.errCode == "1221" || it.errCode == "1105") {
                    (purchaseFragment.viewModel as PurchaseViewModel).getCostRecordList(true)
                } else {
                    handleSmartListResult(it,
                        purchaseFragment.purchaseAdapter,
                        purchaseFragment.loadService!!,
                        purchaseFragment.mBinding.recordList, purchaseFragment.mBinding.refreshLayout
                    )
                }
            }
            3 -> {
                val settingFragment = target as SettingFragment
                // A null value is skipped and leaves the gender label unchanged.
                val it = value as String?
                it?.let {
                    settingFragment.mBinding.tvGender.text = it
                }
            }
            4 -> {
                val tradeFragment = target as TradeFragment
                val it = value as ListDataUiState<ChargeRecordBean>
                // Same reload as the other list cases, through TradeViewModel.getChargeRecordList.
                if (it.errCode == "1221" || it.errCode == "1105") {
                    (tradeFragment.viewModel as TradeViewModel).getChargeRecordList(true)
                } else {
                    handleSmartListResult(it,
                        tradeFragment.tradeAdapter,
                        tradeFragment.loadService!!,
                        tradeFragment.mBinding.recyclerView, tradeFragment.mBinding.refreshLayout
                    )
                }
            }
            else -> {
                // No caller builds this observer with another type; other values are ignored.
            }
        }
    }
}
