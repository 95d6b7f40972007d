package com.welrovex.novelvideos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.callback.livedata.event.EventLiveData
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.enity.SignDialogBus
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper

class MainViewModel : BaseViewModel() {
    val userIdLiveData = EventLiveData<String?>()
    val signDialogLiveData = MutableLiveData<SignDialogBus>()

    /**
     * 获取所有的 sku
     */
    fun getAllSku() {
        requestWithLoading({
            NetworkApi.getApiService().getSwitcherSettings()
        }, {
            // A null response saves nothing, so previously saved skus are not cleared.
            if (it != null) {
                UserInfoManager.saveAllSkus(it)
            }
        }, {})
    }

    /**
     * 获取配置文件信息
     */
    fun getAppConfig() {
        requestWithLoading({
            NetworkApi.getApiService().getSettingsConfig()
        }, {
            if (it != null) {
                it.custom?.let {
                    it.open_WaitAlert
                    it.default_VID
                    NetworkConfig.defaultId = it.default_id
                    NetworkConfig.oddPlan = it.ODD_Plan
                    NetworkConfig.evenPlan = it.EVEN_Plan
                    NetworkConfig.isShowSplashVip = it.is_Show_SplashVip
                    it.ODD_RewardAd_TurnOn
                    it.EVEN_RewardAd_TurnOn
                    // If ConsDataManager has no instance yet, the promotion switcher is not set.
                    ConsDataManager.instance?.also { manager ->
                        manager.monthSkuPromotionSwitcher = it.month_sku_promotion_switcher
                    }
                }
                // The list is replaced only when the server sends one; it is never set to null
                // here.
                it.country_default_vid_list?.let {
                    NetworkConfig.countryDefaultVidList = it
                }
                // Only a non-null show_Scan updates the flag and triggers the call below.
                it.show_Scan?.let {
                    NetworkConfig.showScan = it
                    AppInfoHelper.getDefault().post(EventMessage(-1, -2))
                }
            }
        }, {})
    }

    fun getUserInfo() {
        // Set before the request so a successful response posts the sign dialog once. The flag
        // lives in the companion, so every MainViewModel shares it.
        showSignDialog = true
        requestWithLoading({
            NetworkApi.getApiService().getUserInfo()
        }, {
            if (it != null) {
                if (it.signIn != null) {
                    UserInfoManager.saveUserSignInfo(it.signIn)
                }
                if (showSignDialog) {
                    // This is posted whether or not signIn was present.
                    signDialogLiveData.postValue(SignDialogBus(""))
                    showSignDialog = false
                }
                it.userInfo?.also { userInfo ->
                    NetworkConfig.gold = it.userInfo?.gold ?: 0
                    UserInfoManager.saveUserInfo(userInfo)
                    // TextUtils.isEmpty covers both null and empty, so observers never receive a
                    // blank id.
                    if (!TextUtils.isEmpty(userInfo.userId)) {
                        userIdLiveData.value = userInfo.userId
                    }
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }

                // Each section below is saved only when present. A missing section is skipped, not
                // cleared.
                it.payConfIndex?.also { payConfIndex ->
                    UserInfoManager.savePayConfIndex(payConfIndex.list)
                }

                it.switcher?.also { switcher ->
                    UserInfoManager.saveSwitcher(switcher)
                }

                it.hallowmas2023SkuConf?.also { hallowmas2023Conf ->
                    UserInfoManager.saveHallowmas2023SkuConf(hallowmas2023Conf.list)
                }
                it.vipConf?.also { vipConf ->
                    UserInfoManager.saveVipConf(vipConf.list)
                }
                it.payConf?.also { payConf ->
                    UserInfoManager.savePayConf(payConf.list)
                }
                it.feed_back_type?.also { feedbackConf ->
                    UserInfoManager.saveFeedbackConf(feedbackConf)
                }
                it.geo?.also { geo ->
                    UserInfoManager.saveGeo(geo)
                }
                it.promotionSkuConf?.also { promotionSkuConf ->
                    UserInfoManager.savePromotionSkuConf(promotionSkuConf.list)
                }

            }
        }, {})
    }

    companion object {
        /**
         * This is static state, so it survives ViewModel recreation and is shared across
         * instances.
         */
        var showSignDialog = false
    }
}
