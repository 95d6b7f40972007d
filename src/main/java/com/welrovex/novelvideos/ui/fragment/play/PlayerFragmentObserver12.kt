/*
 * Applies a login result inside the player. On success it saves tokens and login flags from the
 * LoginBean, posts two EventBus messages, copies the user's gold into NetworkConfig and shows a
 * reward or success toast. It then reloads VIP data and replays the current episode. On failure it
 * shows a toast only when data is "loginFB_0", and both paths end by dismissing the rule dialog
 * and the loading popup.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginBean
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import app.playsession.EpisodeManager
import net.sydalor.ResultUiState

// 登录状态
internal class PlayerFragmentObserver12(private val fragment: PlayerFragment) : Function1<ResultUiState<Any>, Unit> {
    override fun invoke(it: ResultUiState<Any>): Unit {
        if (it.isSuccess) {
            // The saved fields come from data1, not data. When data1 is null nothing is stored,
            // but the events, toasts and replay below still run.
            it.data1?.let {
                EventTracker.trackEvent("LoginGuide_Login_Suc", "co382x", linkedMapOf("value" to "buy"))
                val mLoginBean = it as LoginBean
                // 标记已登录
                DynamicHolder.getInstance().saveBoolean("hasLogin", true)
                // 封装用户信息
                DynamicHolder.getInstance().saveString("access_token", mLoginBean.oauth?.access_token ?: "")
                DynamicHolder.getInstance().saveString("refresh_token", mLoginBean.oauth?.refresh_token ?: "")
                UserInfoManager.saveToken(mLoginBean.token)
                UserInfoManager.userInfo?.userId = mLoginBean.user_info.id
                // 新绑定
                UserInfoManager.is_new_binding = mLoginBean.is_new_binding ?: false
                // 首次登录奖励
                UserInfoManager.firstLoginRewards = mLoginBean.first_login_rewards
            }
            AppInfoHelper.getDefault().post(
                EventMessage(
                    -1,
                    17,
                )
            )

            AppInfoHelper.getDefault().post(
                EventMessage(
                    -1,
                    9,
                )
            )

            if (UserInfoManager.userInfo != null) {
                UserInfoManager.userInfo?.let {
                    NetworkConfig.gold = it.gold
                }
            }
            //新号第一次登陆提示
            if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null) {
                if (UserInfoManager.firstLoginRewards?.send != null && UserInfoManager.firstLoginRewards?.send == "ok") {
                    //奖励成功
                    ToastBox.showToast(String.format(AppContextHolder.getContext().getString(R.string.login_reward_tip), UserInfoManager.firstLoginRewards?.coins))
                }
            } else {
                ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_login_success))
            }

            fragment.initVipData()

            // Replays the episode at EpisodeManager's current index, after initVipData has
            // refreshed the VIP state.
            fragment.playEpisode(EpisodeManager.getInstance().currentIndex, true)

            ConsDataManager.getInstance()?.tipLoginDialogDismiss()

        } else {
            //失败的结果
            if (it.data == "loginFB_0") {
                ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_login_fail))
            }

        }
        KrRuleDialog.currentInstance?.dismiss()
        LoadingDialogHelper.popupView?.dismiss()
        return Unit
    }
}
