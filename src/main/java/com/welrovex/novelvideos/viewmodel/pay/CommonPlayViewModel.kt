/*
 * Gives the player screen the same user-info load as CommonViewModel: one request, each section
 * that is present stored through UserInfoManager, and the outcome placed in uiState. The extra
 * properties and functions are aliases. Whichever name the screen observes it gets the same
 * LiveData, and whichever it calls it starts the same request.
 */
package com.welrovex.novelvideos.viewmodel.pay

import androidx.lifecycle.MutableLiveData
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import net.sydalor.ResultUiState

class CommonPlayViewModel : BaseViewModel() {

    /**
     * Only getUserInfo sets this; success carries no data, and failure carries the error's code
     * and message.
     */
    val uiState = MutableLiveData<ResultUiState<Any>>()

    // The names the player screen uses: its config state, and the (re-)init that loads it.
    val configLiveData: MutableLiveData<ResultUiState<Any>> get() = uiState
    /**
     * Each alias starts a fresh request, so calling two of them in a row makes two requests.
     */
    fun loadConfig() = getUserInfo()
    fun load() = getUserInfo()
    fun reload() = getUserInfo()
    fun reset() = getUserInfo()
    val initResult: MutableLiveData<ResultUiState<Any>> get() = uiState
    fun requestInit() = getUserInfo()

    /**
     * 获取个人信息
     */
    fun getUserInfo() {

        requestWithLoading({
            NetworkApi.getApiService().getUserInfo()
        }, {
            // A null response leaves uiState unset, so observers get no result for that call.
            if (it != null) {
                if (it.signIn != null) {
                    UserInfoManager.saveUserSignInfo(it.signIn!!)
                }

                if (it.userInfo != null) {
                    // A missing gold value is stored as 0, and it is updated before the
                    // EventMessage is posted.
                    NetworkConfig.gold = it.userInfo?.gold ?: 0

                    UserInfoManager.saveUserInfo(it.userInfo!!)
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }

                if (it.payConfIndex != null) {
                    UserInfoManager.savePayConfIndex(it.payConfIndex!!.list)
                }

                if (it.switcher != null) {
                    UserInfoManager.saveSwitcher(it.switcher!!)
                }

                if (it.hallowmas2023SkuConf != null) {
                    UserInfoManager.saveHallowmas2023SkuConf(it.hallowmas2023SkuConf!!.list)
                }

                if (it.vipConf != null) {
                    UserInfoManager.saveVipConf(it.vipConf!!.list)
                }

                if (it.payConf != null) {
                    UserInfoManager.savePayConf(it.payConf!!.list)
                }

                if (it.feed_back_type != null) {
                    UserInfoManager.saveFeedbackConf(it.feed_back_type!!)
                }

                if (it.geo != null) {
                    UserInfoManager.saveGeo(it.geo!!)
                }

                if (it.promotionSkuConf != null) {
                    UserInfoManager.savePromotionSkuConf(it.promotionSkuConf!!.list)
                }
                uiState.value = ResultUiState(isSuccess = true)
            }
        },
            {
                // The code comes from errCode here, whereas CommonViewModel reads getCode().
                uiState.value = ResultUiState(
                    isSuccess = false,
                    errorCode = it.errCode,
                    errorMsg = it.errorMsg
                )
            })
    }
}
