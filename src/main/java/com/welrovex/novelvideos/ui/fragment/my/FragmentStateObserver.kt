package com.welrovex.novelvideos.ui.fragment.my

import androidx.lifecycle.Observer
import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.handleSmartListResult
import com.welrovex.novelvideos.data.response.ChargeRecord
import com.welrovex.novelvideos.data.response.HistoryBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.data.response.PurchaseItemBean
import com.welrovex.novelvideos.viewmodel.HistoryRecordViewModel
import com.welrovex.novelvideos.viewmodel.PurchaseViewModel
import com.welrovex.novelvideos.viewmodel.TradeViewModel
import eventdispatch.DispatchEvent
import eventdispatch.EventDispatcher
import net.sydalor.ListDataUiState

/**
 * type decides which class target must be and what value carries: 0 feedback, 1 history, 2
 * purchase, 3 setting, 4 trade, anything else an EventDispatcher. A mismatch throws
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
                val state = value as PlayerUiState<String?>
                if (state.isSuccess) {
                    ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_feedback_successfully_submitted))
                    feedbackFragment.findNavControllerByFragment().navigateUp()
                } else {
                    ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_feedback_fail_submitted))
                }
            }
            1 -> {
                val historyRecordFragment = target as HistoryRecordFragment
                val it = value as ListDataUiState<HistoryBean?>
                // These two error codes start a reload with true, the same call pull-to-refresh
                // makes, instead of handing the result to the list.
                if (it.errCode == "1221" || it.errCode == "1105") {
                    (historyRecordFragment.viewModel as HistoryRecordViewModel).loadHistoryRecord(true)
                } else {
                    it.handleSmartListResult(
                        historyRecordFragment.historyAdapter.value,
                        historyRecordFragment.loadService!!,
                        historyRecordFragment.binding.crv, historyRecordFragment.binding.swipeRefresh
                    )
                }
            }
            2 -> {
                val purchaseFragment = target as PurchaseFragment
                val it = value as ListDataUiState<PurchaseItemBean?>
                if (it.errCode == "1221" || it.errCode == "1105") {
                    (purchaseFragment.viewModel as PurchaseViewModel).getCostRecordList(true)
                } else {
                    it.handleSmartListResult(
                        purchaseFragment.purchaseAdapter.value,
                        purchaseFragment.loadService!!,
                        purchaseFragment.binding.crv, purchaseFragment.binding.swipeRefresh
                    )
                }
            }
            3 -> {
                val settingFragment = target as SettingFragment
                // A null value leaves the shown text as it was.
                val it = value as String?
                it?.let {
                    settingFragment.binding.tvInfo.text = it
                }
            }
            4 -> {
                val tradeFragment = target as TradeFragment
                val it = value as ListDataUiState<ChargeRecord?>
                if (it.errCode == "1221" || it.errCode == "1105") {
                    (tradeFragment.viewModel as TradeViewModel).getChargeRecordList(true)
                } else {
                    it.handleSmartListResult(
                        tradeFragment.tradeAdapter.value,
                        tradeFragment.loadService!!,
                        tradeFragment.binding.crv, tradeFragment.binding.swipeRefresh
                    )
                }
            }
            else -> {
                val dispatcher = target as EventDispatcher
                val event = value as DispatchEvent?
                if (event != null) {
                    // Events that arrive while a dispatch is running or while the dispatcher is
                    // inactive are dropped, not queued. The monitor is reentrant, so a listener
                    // that emits on the same thread passes the lock; the dispatching flag is what
                    // stops it.
                    synchronized(dispatcher) {
                        if (!dispatcher.dispatching && dispatcher.active) {
                            dispatcher.dispatching = true
                            val hook =
                                dispatcher.hook
                            // The hook always runs before the listener for the same event.
                            hook?.beforeDispatch()
                            val listener = dispatcher.listener
                            listener?.onEvent(event)
                            dispatcher.dispatching = false
                        }
                    }
                } else {
                    val listener = dispatcher.listener
                }
            }
        }
    }
}
