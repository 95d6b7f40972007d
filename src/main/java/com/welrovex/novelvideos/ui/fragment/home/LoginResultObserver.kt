/*
 * Handles a login result for GiftFragment. On success it stores the tokens and login flags, posts
 * two EventBus events, shows the coin count and removes the first-time-login task. On a failure
 * other than "loginFB_0" it still removes that task. Both of those paths may grant the first-login
 * reward, while "loginFB_0" only shows a failure toast. Every path then resets the selection,
 * reloads user info and closes the dialogs.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.LoginBean
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import net.sydalor.ResultUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginResultObserver(private val fragment: GiftFragment) : (ResultUiState<*>) -> Unit {
    override fun invoke(it: ResultUiState<*>) {
        if (it.isSuccess) {
            // 检查是否有data1，进行空检查后再调用
            it.data1?.let { data ->
                val loginBean = (data as LoginBean)
                // When oauth is null the tokens are stored as empty strings, so a login with data
                // still overwrites both keys.
                DynamicHolder.getInstance().apply {
                    saveBoolean("hasLogin", true)
                    saveString("access_token", loginBean.oauth?.access_token ?: "")
                    saveString("refresh_token", loginBean.oauth?.refresh_token ?: "")
                }
                UserInfoManager.apply {
                    saveToken(loginBean.token)
                    // userId is set only if a userInfo object already exists; a null userInfo
                    // stays null.
                    userInfo?.userId = loginBean.user_info.id
                    is_new_binding = loginBean.is_new_binding ?: false
                    firstLoginRewards = loginBean.first_login_rewards
                }
            }
            // These posts run even when data1 is null.
            AppInfoHelper.getDefault().post(EventMessage(-1, 17))
            AppInfoHelper.getDefault().post(EventMessage(-1, 9))
            UserInfoManager.userInfo?.let { user ->
                fragment.mBinding.tvCoins.text = user.gold.toString()
            }
            //移除登录任务
            val data = fragment.taskAdapter.data
            if (data != null && data.size >= 1) {
                // Walking indices from the end keeps the remaining indices valid while entries are
                // removed. Each element is cast to GiftTaskBean, so the list must hold only that
                // type.
                for (i in data.indices.reversed()) {
                    val multiBean = data[i] as GiftTaskBean
                    if (multiBean.iden == "TASK_LOGIN_FIRST_TIME") {
                        data.remove(data[i])
                    }
                }
            }
            fragment.taskAdapter.notifyDataSetChanged()
            // The reward is granted only for a new binding whose firstLoginRewards.send equals
            // "ok". It is launched in GlobalScope on the main dispatcher, so the launch is not
            // tied to the fragment's lifecycle.
            if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null) {
                if (UserInfoManager.firstLoginRewards?.send != null) {
                    UserInfoManager.firstLoginRewards?.send?.let { sendStatus ->
                        if (sendStatus == "ok") {
                            GlobalScope.launch(Dispatchers.Main) {
                                fragment.grantFirstLoginReward()
                            }
                        }
                    }
                }
            }
        } else {
            if (it.data == "loginFB_0") {
                ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_login_fail))
            } else {
                //移除登录任务
                val data = fragment.taskAdapter.data
                if (data != null && data.size >= 1) {
                    for (i in data.indices.reversed()) {
                        val multiBean = data[i] as GiftTaskBean
                        if (multiBean.iden == "TASK_LOGIN_FIRST_TIME") {
                            data.remove(data[i])
                        }
                    }
                }
                fragment.taskAdapter.notifyDataSetChanged()

                //补发奖励
                if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null) {
                    if (UserInfoManager.firstLoginRewards?.send != null) {
                        UserInfoManager.firstLoginRewards?.send?.let { sendStatus ->
                            if (sendStatus == "ok") {
                                GlobalScope.launch(Dispatchers.Main) {
                                    fragment.grantFirstLoginReward()
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs after every branch, so the selection reset, the user-info reload and the
        // dialog dismissals happen whether or not the login succeeded.
        fragment.selectedIndex = -1
        fragment.viewModel.getUserInfo()
        // With ?. each dismissal does nothing when no dialog instance is held.
        KrRuleDialog.currentInstance?.dismiss()
        LoadingDialogHelper.loadingView?.dismiss()

    }

}
