/*
 * Applies a fetched user info response. It ends a pending login, saves each non-null section
 * through UserInfoManager, copies gold into NetworkConfig and then sets loginStateLiveData to "1".
 * A null response changes nothing, so the login state keeps its earlier value.
 */
package com.welrovex.novelvideos.viewmodel

import android.text.TextUtils
import event.EventMessage
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.enity.SignDialogBus
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.UserInfoDataBean
import org.greenrobot.eventbus.EventBus as AppInfoHelper

/**
 * 成功处理器
 */
class UserInfoSuccessHandler(
    private val viewModel: MainFragmentViewModel01
) : (UserInfoDataBean?) -> Unit {

    private val type = "public_new"

    override fun invoke(response: UserInfoDataBean?) {
        response?.apply {
            // loggingIn is shared through the companion object. It is cleared after posting, so a
            // later refresh won't post the dialog status again.
            if (MainFragmentViewModel01.loggingIn) {
                viewModel.statusLiveData.postValue(SignDialogBus(""))
                MainFragmentViewModel01.loggingIn = false
            }
            if (signIn != null) {
                UserInfoManager.saveUserSignInfo(signIn)
            }
            if (userInfo != null) {
                // Missing gold falls back to 0.
                NetworkConfig.gold = userInfo?.gold ?: 0
                UserInfoManager.saveUserInfo(userInfo)
                // setValue must run on the main thread, unlike the postValue above. A null or
                // empty userId sets nothing here.
                if (!TextUtils.isEmpty(userInfo!!.userId)) {
                    viewModel.eventLiveData.setValue(userInfo!!.userId)
                }
                // This is posted only when userInfo is present, after it has been saved.
                AppInfoHelper.getDefault().post(EventMessage(-1, 0))
            }
            if (payConfIndex != null) {
                UserInfoManager.savePayConfIndex(payConfIndex!!.list)
            }
            if (switcher != null) {
                UserInfoManager.saveSwitcher(switcher)
            }
            if (hallowmas2023SkuConf != null) {
                UserInfoManager.saveHallowmas2023SkuConf(hallowmas2023SkuConf!!.list)
            }
            if (vipConf != null) {
                UserInfoManager.saveVipConf(vipConf!!.list)
            }
            if (payConf != null) {
                UserInfoManager.savePayConf(payConf!!.list)
            }
            if (feed_back_type != null) {
                UserInfoManager.saveFeedbackConf(feed_back_type)
            }
            if (geo != null) {
                UserInfoManager.saveGeo(geo)
            }
            if (promotionSkuConf != null) {
                UserInfoManager.savePromotionSkuConf(promotionSkuConf!!.list)
            }
            // type is fixed to "public_new", so this always runs, and it runs last, after every
            // save above.
            if (type == "public_new") {
                run {
                    AppEventHub.getInstance().loginStateLiveData.value = "1"
                }
            }
        }
    }
}
