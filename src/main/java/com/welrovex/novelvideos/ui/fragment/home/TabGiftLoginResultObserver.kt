/*
 * Handles a login result for the gift tab. On success it stores the tokens, user id, new-binding
 * flag and first-login rewards from the LoginBean, posts two bus events and shows the gold
 * balance. On success, and on any failure other than "loginFB_0", it strips first-time-login tasks
 * from the task adapter and may grant the first-login reward. The "loginFB_0" failure only shows a
 * toast. Every result ends by clearing the fragment's selection and asking its GiftTabViewModel1
 * for user info again.
 */
package com.welrovex.novelvideos.ui.fragment.home

import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as MessageBus
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.LoginBean
import com.welrovex.novelvideos.databinding.FragmentTabGift1Binding
import com.welrovex.novelvideos.viewmodel.GiftTabViewModel1
import event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.sydalor.ResultUiState

/**
 * Observer for login result
 */
internal class TabGiftLoginResultObserver(
    private val fragment: TabGiftFragment
) : (ResultUiState<*>) -> Unit {

    override fun invoke(resultUiState: ResultUiState<*>) {
        if (resultUiState.isSuccess) {
            val data = resultUiState.data
            if (data != null) {
                // A non-null payload must be a LoginBean, and any other type throws
                // ClassCastException here. Missing oauth data is stored as empty strings.
                val loginBean = data as LoginBean
                DynamicHolder.getInstance().saveBoolean("hasLogin", true)
                DynamicHolder.getInstance().saveString("access_token", loginBean.oauth?.access_token ?: "")
                DynamicHolder.getInstance().saveString("refresh_token", loginBean.oauth?.refresh_token ?: "")
                UserInfoManager.saveToken(loginBean.token)
                // This only updates user info that UserInfoManager already holds, and when it
                // holds none the id is dropped.
                UserInfoManager.getUserInfo()?.userId = loginBean.user_info.id
                // 登录直接获取新绑定
                UserInfoManager.is_new_binding = loginBean.is_new_binding ?: false

                // 传递 first_login_rewards
                UserInfoManager.firstLoginRewards = loginBean.first_login_rewards
            }

            MessageBus.getDefault().post(EventMessage(-1, 17))
            MessageBus.getDefault().post(EventMessage(-1, 9))
            val userInfo = UserInfoManager.getUserInfo()
            // Gold is copied to NetworkConfig and shown in tvImmGet only when user info exists,
            // and binding!! throws if the binding is null.
            if (userInfo != null) {
                val baseUrl = NetworkConfig.baseUrl
                NetworkConfig.gold = userInfo.gold
                (fragment.binding!! as FragmentTabGift1Binding).tvImmGet.setText(userInfo.gold.toString())
            }
            if ((fragment.mGiftTaskAdapter.data?.size ?: 0) >= 1) {
                // Walks from the end so that removals never shift an index still to be visited:
                // for [A, LOGIN, LOGIN], i runs 2, 1, 0 and leaves [A].
                var i = fragment.mGiftTaskAdapter.data.size - 1
                while (i >= 0) {
                    if ((fragment.mGiftTaskAdapter.data[i] as GiftTaskBean).iden == "TASK_LOGIN_FIRST_TIME") {
                        fragment.mGiftTaskAdapter.data.remove(fragment.mGiftTaskAdapter.data[i])
                    }
                    i--
                }
            }
            fragment.mGiftTaskAdapter.notifyDataSetChanged()
            // The reward is granted on the main thread only when this login made a new binding and
            // the rewards report send as "ok".
            if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null) {
                if (UserInfoManager.firstLoginRewards?.send != null && UserInfoManager.firstLoginRewards?.send == "ok") {
                    GlobalScope.launch(Dispatchers.Main) { fragment.grantFirstLoginReward() }
                }
            }
        } else {
            if (resultUiState.errorMsg == "loginFB_0") {
                ToastBox.showToast(
                    AppContextHolder.getAppContext().getString(
                        R.string.fragment_login_fail
                    )
                )
            } else {
                if ((fragment.mGiftTaskAdapter.data?.size ?: 0) >= 1) {
                    var i = fragment.mGiftTaskAdapter.data.size - 1
                    while (i >= 0) {
                        if ((fragment.mGiftTaskAdapter.data[i] as GiftTaskBean).iden == "TASK_LOGIN_FIRST_TIME") {
                            fragment.mGiftTaskAdapter.data.remove(fragment.mGiftTaskAdapter.data[i])
                        }
                        i--
                    }
                }
                fragment.mGiftTaskAdapter.notifyDataSetChanged()

                // This path stores no login data, so the check uses whatever is_new_binding and
                // firstLoginRewards UserInfoManager already holds.
                if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null) {
                    if (UserInfoManager.firstLoginRewards?.send != null && UserInfoManager.firstLoginRewards?.send == "ok") {
                        GlobalScope.launch(Dispatchers.Main) { fragment.grantFirstLoginReward() }
                    }
                }
            }
        }
        fragment.selectedIndex = -1
        (fragment.viewModel as GiftTabViewModel1).getUserInfo()
        KrRuleDialog.currentInstance?.b()
        LoadingDialogHelper.loadingView?.b()
    }
}
