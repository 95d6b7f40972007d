/*
 * Takes the user-info response and spreads it into local stores. Each non-null section is saved
 * through UserInfoManager, and the gold count goes into NetworkConfig. The view model receives a
 * sign-dialog status and the user id through its LiveData fields. A null response changes nothing.
 */
package com.welrovex.novelvideos.viewmodel

import android.text.TextUtils
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.enity.SignDialogBus
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.UserInfoDataBean

/**
 * 保存用户信息接口返回的数据
 */
class GetUserInfoResultHandler(
    private val model: MainFragmentViewModel01
) : (UserInfoDataBean?) -> Unit {

    override fun invoke(userInfoData: UserInfoDataBean?) {
        userInfoData?.run {
            // One-shot flag: the sign dialog status is posted once, then the flag is cleared so
            // later refreshes do not post it again.
            if (MainViewModel.showSignDialog){
                model.statusLiveData.postValue(SignDialogBus(""))
                MainViewModel.showSignDialog = false
            }
            signIn?.let {
                UserInfoManager.saveUserSignInfo(it)
            }
            userInfo?.let {
                // Falls back to 0 when userInfo carries no gold value.
                NetworkConfig.userGold = userInfo?.gold ?: 0
                UserInfoManager.saveUserInfo(it)
                //更新用户信息监听
                if (!TextUtils.isEmpty(it.userId)) {
                    // Only a non-empty userId is pushed to listeners, while null or empty ids are
                    // skipped; the EventBus post below still runs either way.
                    model.eventLiveData.setValue(it.userId)
                }
                AppInfoHelper.getDefault().post(EventMessage(-1, 0))
            }
            payConfIndex?.let {
                UserInfoManager.savePayConfIndex(it.list)
            }
            hallowmas2023SkuConf?.let {
                UserInfoManager.saveHallowmas2023SkuConf(it.list)
            }
            switcher?.let {
                UserInfoManager.saveSwitcher(it)
            }
            vipConf?.let {
                UserInfoManager.saveVipConf(it.list)
            }
            payConf?.let {
                UserInfoManager.savePayConf(it.list)
            }
            feed_back_type?.let {
                UserInfoManager.saveFeedbackConf(it)
            }
            geo?.let {
                UserInfoManager.saveGeo(it)
            }
            promotionSkuConf?.let{
                UserInfoManager.savePromotionSkuConf(it.list)
            }
        }
    }
}
