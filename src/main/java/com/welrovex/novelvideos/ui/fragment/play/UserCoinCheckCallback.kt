/*
 * Decides what happens after the server answers whether the current episode may be unlocked. On
 * success, a non-VIP user whose coin balance is below the episode price is sent to in-app product
 * lookup, using pay configurations whose identifier matches, or is shown an error. Otherwise an
 * EventBus message is posted. On failure, error codes 1221 and 1105 trigger a user info refresh,
 * and other errors show a message.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import event.EventMessage
import android.util.Log
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import app.playsession.EpisodeManager
import net.sydalor.ResultUiState

/**
     * 是否允许解锁， 返回结果
     */
    class UserCoinCheckCallback(private val fragment: PlayerFragment) :
        Function1<Any?, Unit> {

        override fun invoke(p1: Any?): Unit = with(fragment) {
            val it = p1 as ResultUiState<out Map<*, *>>

            if (it.isSuccess) {
                //判断是否允许解锁
                if (UserInfoManager.userInfo?.isVip != "1" &&
                    NetworkConfig.coinBalance <
                    (episodeList[EpisodeManager.currentSession().episodeIndex]).price
                ) {
                    //金币不足
                    val payIdList = java.util.ArrayList<String>()
                    val payConfList = UserInfoManager.vipConf
                    if (payConfList != null && !payConfList.isEmpty()) {
                        for (conf in payConfList) {
                            // This tests whether the trimmed identifier occurs inside the literal,
                            // and subs_iden!! throws on a null identifier.
                            if ("IAP_PAYMENT".contains(conf.subs_iden!!.trim())) {
                                payIdList.add(conf.id)
                            }
                        }
                    }
                    if (payIdList.size > 0) {
                        // With no listener registered for this episode, no product query is made.
                        val kbListener = skuListeners[EpisodeManager.currentSession().episodeIndex]?.kbListener
                        if (kbListener != null) CommonViewModel.queryProductDetails(
                            payIdList,
                            "inapp",
                            kbListener
                        )

                    } else if (UserInfoManager.isRewardBottomDialogShow()) {
                        ToastBox.showToast(App.appContext.getString(R.string.fragment_play_exception_to_access_gp))
                    } else {
                        showContent(App.appContext.getString(R.string.fragment_bg_net_error_click_me))
                    }
                } else {
                    Log.e("VideoEPManager", "判断币的逻辑")
                    // With enough coins or VIP status, EventBus subscribers receive
                    // EventMessage(-1, 5).
                    AppInfoHelper.getDefault().post(EventMessage(-1, 5))
                }

            } else if (!it.isSuccess) {
                val code = it.errorCode
                // Only these two codes re-fetch user info; other errors fall through to a toast or
                // the fallback message.
                if (code == "1221" || code == "1105") {
                    //重新获取用户信息
                    commonViewModel.getUserInfo()
                } else if (UserInfoManager.isRewardBottomDialogShow()) {
                    ToastBox.showToast(App.appContext.getString(R.string.fragment_play_exception_to_access_gp))
                } else {
                    //兜底异常文案
                    showContent(App.appContext.getString(R.string.fragment_bg_net_error_click_me))
                }
            }
        }
    }
