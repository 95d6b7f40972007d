/*
 * Fetches the user's profile and stores every section the server returns through UserInfoManager,
 * then reports the outcome on LiveData. It also sends the chosen gender to the server and reports
 * that result separately, so the two calls are independent and need no set order.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import net.sydalor.ResultUiState

class SexChooseViewModel : BaseViewModel() {
    val userInfoResult = MutableLiveData<ResultUiState<Any>>()
    fun getUserInfo() {
        requestWithLoading({
            NetworkApi.getApiService().getUserInfo()
        }, success = {
           it?.let {
               it.signIn?.let { UserInfoManager.saveUserSignInfo(it) }
               it.userInfo?.let {
                   // The global gold value is set before the event is posted, so subscribers
                   // reading NetworkConfig.gold see the new amount.
                   NetworkConfig.gold = it.gold
                   UserInfoManager.saveUserInfo(it)
                   // Posts EventMessage(-1, 0) on the default EventBus, aliased here as
                   // AppInfoHelper.
                   AppInfoHelper.getDefault().post(EventMessage(-1, 0))
               }
               // Each section is saved only when present; a missing section skips its save call.
               it.payConfIndex?.let { UserInfoManager.savePayConfIndex(it.list) }
               it.switcher?.let { UserInfoManager.saveSwitcher(it) }
               it.hallowmas2023SkuConf?.let { UserInfoManager.saveHallowmas2023SkuConf(it.list) }
               it.vipConf?.let { UserInfoManager.saveVipConf(it.list) }
               it.payConf?.let { UserInfoManager.savePayConf(it.list) }
               it.feed_back_type?.let { UserInfoManager.saveFeedbackConf(it) }
               it.geo?.let { UserInfoManager.saveGeo(it) }
               it.promotionSkuConf?.let { UserInfoManager.savePromotionSkuConf(it.list) }
               // Success is reported only after all present sections have been saved.
               userInfoResult.value = ResultUiState(isSuccess = true)
           }
        }, error = {
            userInfoResult.value =
                ResultUiState(isSuccess = false, errorCode = it.errCode, errorMsg = it.errorMsg)
        })
    }

    val saveResult = MutableLiveData<ResultUiState<Any>>()
    /**
     * The gender may be null and is sent as is; both outcomes echo it back in data so the observer
     * knows which choice was attempted.
     */
    fun saveInfo(sex: String?) {
        requestWithLoading({
            val map = mutableMapOf<String, String?>()
            map["gender"] = sex
            NetworkApi.getApiService().saveUserInfo(map)
        }, success = {
            saveResult.value = ResultUiState(isSuccess = true, data = sex)
        }, error = {
            saveResult.value =
                ResultUiState(isSuccess = false, errorCode = it.errCode, errorMsg = it.errorMsg, data = sex)
        })
    }
}
