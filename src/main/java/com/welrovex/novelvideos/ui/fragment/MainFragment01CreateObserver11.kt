/*
 * Handles a login result state. On success with non-null data1, it records a tracking event for
 * the "openapp" or "me" source and stores the login flag, tokens, user id and reward fields in
 * DynamicHolder and UserInfoManager. It then posts two EventBus events, copies the cached gold
 * into NetworkConfig and picks a reward toast or a plain success toast before calling b() on the
 * fragment's loginTipDialog. On failure, only data equal to "loginFB_0" shows a toast. Both paths
 * end by calling b() on KrRuleDialog.currentInstance and the loading view.
 */
package com.welrovex.novelvideos.ui.fragment

import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginBean
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import appcontext.AppContextHolder
import net.sydalor.ResultUiState

internal class MainFragment01CreateObserver11(private val fragment: MainFragment01) :
    Function1<ResultUiState<Any>, Unit> {
    override fun invoke(state: ResultUiState<Any>) {
        if (state.isSuccess) {
            // A null data1 skips tracking and saving, but the events, gold sync and toasts below
            // still run on whatever UserInfoManager already holds.
            state.data1?.let { data ->
                if (fragment.source == "openapp") {
                    EventTracker.trackEvent(
                        "LoginGuide_Login_Suc",
                        "co382x",
                        mutableMapOf("value" to "openapp")
                    )
                } else if (fragment.source == "me") {
                    // Sources other than "openapp" and "me" record no tracking event, and the two
                    // branches differ only in the map value.
                    EventTracker.trackEvent(
                        "LoginGuide_Login_Suc",
                        "co382x",
                        mutableMapOf("value" to "me")
                    )
                }
                // The cast is unchecked, so a data1 that is not a LoginBean throws
                // ClassCastException here.
                val loginBean = data as LoginBean
                // 保存登录数据
                loginBean.let { bean ->
                    DynamicHolder.getInstance().saveBoolean("hasLogin", true)
                    // A missing oauth block or token is saved as an empty string rather than left
                    // unsaved.
                    DynamicHolder.getInstance().saveString("access_token", bean.oauth?.access_token ?: "")
                    DynamicHolder.getInstance().saveString("refresh_token", bean.oauth?.refresh_token ?: "")
                    UserInfoManager.saveToken(bean.token)

                    // Only an already cached user info object gets the new id; when getUserInfo
                    // returns null, nothing is created.
                    UserInfoManager.getUserInfo()?.apply {
                        userId = bean.user_info.id
                    }
                    // A null is_new_binding counts as false, which routes to the plain success
                    // toast below.
                    UserInfoManager.is_new_binding = bean.is_new_binding ?: false
                    UserInfoManager.firstLoginRewards = bean.first_login_rewards
                }
            }

            // 发送登录事件
            AppInfoHelper.getDefault().post(EventMessage(-1, 17))
            AppInfoHelper.getDefault().post(EventMessage(-1, 9))

            // 同步金币余额
            UserInfoManager.getUserInfo()?.let { userInfo ->
                NetworkConfig.gold = userInfo.gold
            }

            // 登录成功提示
            // 检查是否需要显示登录奖励提示
            if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null) {
                // A new binding whose send value is anything other than "ok" shows no toast at
                // all, not even the plain one.
                if (UserInfoManager.firstLoginRewards?.send != null &&
                    UserInfoManager.firstLoginRewards?.send == "ok") {
                    ToastBox.showToast(
                        String.format(
                            AppContextHolder.getContext().getString(R.string.login_reward_tip),
                            UserInfoManager.firstLoginRewards?.coins
                        )
                    )
                }
            } else {
                // 普通登录成功提示
                ToastBox.showToast(
                    AppContextHolder.getContext().getString(R.string.fragment_login_success)
                )
            }
            fragment.loginTipDialog?.b()
        } else {
            // Failures with any other data value show nothing and only reach the dialog calls
            // below.
            if (state.data == "loginFB_0") {
                ToastBox.showToast(
                    AppContextHolder.getContext().getString(R.string.fragment_login_fail)
                )
            }
        }
        // Runs after both the success and the failure branch.
        KrRuleDialog.currentInstance?.b()

        LoadingDialogHelper.loadingView?.b()


    }
}
