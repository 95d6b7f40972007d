/*
 * Runs the app's startup, account, playback and reporting calls, each through requestWithLoading
 * with a request lambda, a success callback and an error callback. Results go one of three ways:
 * into shared stores (UserInfoManager, NetworkConfig, ConsDataManager, the preference holder), out
 * through this view model's LiveData fields, or onto the default greenrobot EventBus as
 * EventMessage posts. AppEventHub flags tell other screens whether a call succeeded. The companion
 * loggingIn flag and the preference status field are shared state that outlives any one instance.
 */
package com.welrovex.novelvideos.viewmodel

import event.EventMessage
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.callback.livedata.event.EventLiveData
import com.welrovex.novelvideos.data.enity.SignDialogBus
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import app.playsession.AndroidUtils

class MainFragmentViewModel01 : BaseViewModel() {

    /**
     * Carries mixed payloads: play data from getEpisodePlayUrl, user info from getUserInfo and
     * true after logout, so observers must check the type they receive.
     */
    val eventLiveData = EventLiveData<Any>()

    val statusLiveData = MutableLiveData<SignDialogBus>()

    /**
     * Receives the error message from getEpisodePlayUrl and the appId or an empty string from
     * saveInfo.
     */
    val dataLiveData = MutableLiveData<String>()

    companion object {
        // Lives in the companion, so every instance reads and writes the same flag.
        var loggingIn = false
    }

    init {
        val episodeLiveData = MutableLiveData<String>()

        val videoLiveData = MutableLiveData<String>()

    }

    /**
     * A null body is not saved, and the error callback is empty, so a failure keeps whatever A/B
     * config was stored before.
     */
    fun getABTest() {
        requestWithLoading({
            NetworkApi.getApiService().getAbTestConfig()
        }, {
            if(it != null) {
                UserInfoManager.saveAbTest(it)
            }
        }, {})
    }

    fun getAllSku() {
        requestWithLoading({
            NetworkApi.getApiService().getSwitcherSettings()
        }, {
            if(it != null) {
                UserInfoManager.saveAllSkus(it)
                // The event is posted after the SKUs are saved, so listeners that read
                // UserInfoManager on receipt see the new list.
                AppInfoHelper.getDefault().post(EventMessage(-1, 15))
            }
        }, {})
    }

    /**
     * Copies server settings into static NetworkConfig fields. The country list is replaced only
     * when present, so a response without it keeps the earlier list.
     */
    fun getAppConfig() {
        requestWithLoading({
            NetworkApi.getApiService().getSettingsConfig()
        }, {
            if (it != null){
                it.custom?.let { custom->
                    custom.Open_WaitAlert
                    custom.Default_VID
                    NetworkConfig.defaultId = custom.Default_id
                    NetworkConfig.oddPlan = custom.ODD_Plan
                    NetworkConfig.evenPlan = custom.EVEN_Plan
                    NetworkConfig.isShowSplashVip = custom.Is_Show_SplashVip
                    custom.ODD_RewardAd_TurnOn
                    custom.EVEN_RewardAd_TurnOn
                    ConsDataManager.getInstance()?.monthSkuPromotionSwitcher =
                        custom.month_sku_promotion_switcher
                }
                if (it.country_default_vid_list != null) {
                    NetworkConfig.countryDefaultVidList = it.country_default_vid_list
                }
                // The event -2 is posted only when show_Scan is present in the response.
                it.Show_Scan?.let { showScan ->
                    NetworkConfig.showScan = showScan
                    AppInfoHelper.getDefault().post(EventMessage(-1, -2))
                }
            }
            // Set to true on any success, even when the body was null; only the error callback
            // sets it to false.
            AppEventHub.getInstance().isConfigLatest.value = true
        }, {
            AppEventHub.getInstance().isConfigLatest.value = false
        })
    }

    /**
     * Parses the response the same way as getAppConfig but reports on isConfigLatestAlt, so the
     * two calls can be observed apart.
     */
    fun getAppConfig1() {
        requestWithLoading({
            NetworkApi.getApiService().getSettingsConfig()
        }, {
            if (it != null){
                it.custom?.let { custom->
                    custom.Open_WaitAlert
                    custom.Default_VID
                    NetworkConfig.defaultId = custom.Default_id
                    NetworkConfig.oddPlan = custom.ODD_Plan
                    NetworkConfig.evenPlan = custom.EVEN_Plan
                    NetworkConfig.isShowSplashVip = custom.Is_Show_SplashVip
                    custom.ODD_RewardAd_TurnOn
                    custom.EVEN_RewardAd_TurnOn
                    ConsDataManager.getInstance()?.monthSkuPromotionSwitcher =
                        custom.month_sku_promotion_switcher
                }
                if (it.country_default_vid_list != null) {
                    NetworkConfig.countryDefaultVidList = it.country_default_vid_list
                }
                it.Show_Scan?.let { showScan ->
                    NetworkConfig.showScan = showScan
                    AppInfoHelper.getDefault().post(EventMessage(-1, -2))
                }
            }
            AppEventHub.getInstance().isConfigLatestAlt.value = true
        }, {
            AppEventHub.getInstance().isConfigLatestAlt.value = false
        })
    }

    /**
     * A null status counts as not started. With status 0 the request runs; with 1 nothing happens.
     * dspData is cleared before status is set to 1, so no stale value is read while the fetch is
     * in flight.
     */
    fun getAttVid() {
        val preVidStatus = AndroidUtils.getPreferenceHolder().status
        // status 1: a request has already been started
        if (preVidStatus == null || preVidStatus != 1) {
            AndroidUtils.getPreferenceHolder().dspData = null
            AndroidUtils.getPreferenceHolder().status = 1
            requestWithLoading(AttVidFetcher(), {
                AttVidSuccessHandler(it)
            }, {
                AttVidErrorHandler(it)
            })
        }
    }

    /**
     * Reads and writes the same preference fields as getAttVid, so while status is 1 neither
     * method starts another fetch.
     */
    fun getAttVid01() {
        val preVidStatus = AndroidUtils.getPreferenceHolder().status
        // status 1: a request has already been started
        if (preVidStatus == null || preVidStatus != 1) {
            AndroidUtils.getPreferenceHolder().dspData = null
            AndroidUtils.getPreferenceHolder().status = 1
            requestWithLoading(AttVid01Fetcher(), {
                AttVid01SuccessHandler(it)
            }, {
                AttVid01ErrorHandler(it)
            })
        }
    }

    fun getEpisodePlayUrl(eid: String?, vid: String?, alias: String?, isCelebrated: Boolean) {
        requestWithLoading({
            // Null ids are sent as empty strings rather than left out of the map.
            NetworkApi.getApiService().getVideoDramaSite(mapOf("id" to (eid ?: ""), "vid" to (vid ?: "")))
        }, {
            it?.let {
                // With a null or empty alias the play data is not published at all, so observers
                // get nothing on that success.
                if (!alias.isNullOrEmpty()) {
                    // the link's pagefrom and web2app go with the play data to the dialog
                    it.pageFrom = alias
                    it.web2App = isCelebrated
                    eventLiveData.setValue(it)
                    if (isCelebrated) {
                    }
                }
            }
        }, {
            // Failures reach the UI only as the error message on dataLiveData.
            dataLiveData.value = it.message
        })
    }

    /**
     * Clears loggingIn only on a non-null success; a null body or an error leaves the flag as it
     * was.
     */
    fun getUserInfo() {
        requestWithLoading({
            NetworkApi.getApiService().getUserInfo()
        }, {
            it?.let { userInfo ->
                eventLiveData.setValue(userInfo)
                loggingIn = false
            }
        }, {

        })
    }

    fun getUserInfo(
        userToken: String?
    ) {
        // Set before the request and cleared in both callbacks, so it reads true only while this
        // call is pending.
        loggingIn = true
        requestWithLoading({
            NetworkApi.getApiService().getUserInfo()
        }, {
            loggingIn = false
            it?.let { userInfo ->
                eventLiveData.setValue(userInfo)
            }
        }, {
            loggingIn = false
        })
    }

    fun loginOut() {
        requestWithLoading({
            NetworkApi.getApiService().logout()
        }, { res ->
            res?.let {
                // Local login state is cleared only when the response and its token are both
                // non-null.
                it.token?.let {
                    // Login status, token and user info are all cleared before true is emitted, so
                    // observers see the logged-out state when they react.
                    UserInfoManager.setLoginStatus(false)
                    UserInfoManager.saveUserToken("")
                    UserInfoManager.saveUserInfo(null)
                    eventLiveData.setValue(true)
                }
            }
        }, {
            // Only the error path touches AppEventHub.loginOut.
            AppEventHub.getInstance().loginOut.value = false
        })
    }

    fun notificationEvent(
        click_type: String?,
        title: String?,
        event_type: String?,
        key: String?,
        notification_id: String?
    ) {
        requestWithLoading({
            // Every null argument becomes an empty string, and both callbacks are empty, so the
            // result is ignored.
            notificationEventRequest(click_type ?: "", title ?: "", event_type ?: "", key ?: "", notification_id ?: "")
        }, {}, {})
    }

    fun pushFirebaseToken(token: String?) {
        requestWithLoading({
            // A null token is sent as an empty string; success and failure are both ignored.
            pushFirebaseTokenRequest(token ?: "")
        }, {

        }, {})
    }

    fun saveInfo(appId: String?) {
        requestWithLoading({
            saveInfoRequest(appId ?: "")
        }, {
            // On success the appId is echoed as given, null included; on error an empty string is
            // posted instead.
            dataLiveData.value = appId
        }, {
            dataLiveData.value = ""
        })
    }

    fun saveInstallReferrer(campaign_name: String, mediaSource: String?, adGroup: String?) {
        requestWithLoading({
            // Null mediaSource and adGroup are sent as empty strings; the response is not used.
            NetworkApi.getApiService().saveUserCampaign(mapOf("campaign_name" to campaign_name, "vid" to (mediaSource ?: ""), "create_time" to (adGroup ?: "")))
        }, {

        }, {})
    }
}
