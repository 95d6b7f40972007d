package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.network.AppException
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.response.ConfigBean
import net.sydalor.ResultUiState

class ScanViewModel : BaseViewModel(){
    val checkKeyState = MutableLiveData<ResultUiState<Any>>()
    val appConfigState = MutableLiveData<ResultUiState<Any>>()

    fun checkKey(authKey: String?, sign: String?) {
        requestWithLoading({
            // A null key or sign is sent as an empty string, so every key is always present in the
            // request.
            NetworkApi.getApiService().verifyH5AuthKey(mapOf("auth_key" to (authKey ?: ""), "sign" to (sign ?: ""),"os" to "android"))
        }, success = {
            appConfigState.value = ResultUiState(true)
        },
            error = { _: AppException ->
                appConfigState.value = ResultUiState(isSuccess = false)
            })
    }
    /**
     * Only fields present in the response overwrite NetworkConfig. A missing custom,
     * country_default_vid_list or show_Scan keeps the previous values.
     */
    fun getAppConfig() {
        requestWithLoading({
            NetworkApi.getApiService().getSettingsConfig()
        }, success = { data: ConfigBean? ->
            data?.let { bean: ConfigBean ->
                bean.custom?.let {
                    // these values are read but not used
                    it.open_WaitAlert
                    it.default_VID
                    NetworkConfig.defaultId = it.default_id
                    NetworkConfig.oddPlan = it.ODD_Plan
                    NetworkConfig.evenPlan = it.EVEN_Plan
                    NetworkConfig.isShowSplashVip = it.is_Show_SplashVip
                    it.ODD_RewardAd_TurnOn
                    it.EVEN_RewardAd_TurnOn
                    // If getInstance() returns null, the switch is not stored.
                    ConsDataManager.getInstance()?.monthSkuPromotionSwitcher = it.month_sku_promotion_switcher
                }
                bean.country_default_vid_list?.let {
                    NetworkConfig.countryDefaultVidList = it

                }
                bean.show_Scan?.let{
                    NetworkConfig.showScan = it
                    AppInfoHelper.getDefault().post(EventMessage(-1, -2))
                }
            }
            checkKeyState.value = ResultUiState(isSuccess = true, data = data?.allow_hosts)
        }, error = { _: AppException ->
            checkKeyState.value = ResultUiState(isSuccess = true)
        })
    }

}
