/*
 * Runs a Facebook login by starting a geo lookup and the login request side by side, then
 * publishes a single outcome to the UI through two LiveData fields. Both requests' callbacks share
 * local flags (isKR, geoDone, loginBean, lockBoolean) under one Mutex, so whichever callback
 * completes the picture last publishes. A KR region puts the login bean straight on loginResult.
 * Any other region goes through getUserInfo, which installs the new token, stores the returned
 * profile and configuration, and reports on loginStatus. If either request fails, the other is
 * cancelled and "loginFB_0" is reported once.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sydalor.ResultUiState

class FBLoginViewModel: BaseViewModel() {
    /**
     * Both jobs are kept so that a new call can cancel requests still running from an earlier
     * call.
     */
    var loginJob: Job? = null
    var geoJob: Job? = null
    /**
     * Carries "loginFB_1", "loginFB_0" or "error" outcomes; loginResult below only carries the
     * bean on the KR path.
     */
    val loginStatus = MutableLiveData<ResultUiState<Any>>()
    val loginResult = MutableLiveData<ResultUiState<Any>>()

    fun getLoginFB_Geo(authorization_code: String?, access_token: String?) {
        viewModelScope.launch {
            var isKR = false
            var geoDone = false
            var loginBean : LoginBean ?= null
            // Created fresh on each call, so it only orders this call's callbacks; callbacks from
            // an earlier call use their own lock and flags.
            var mutx = Mutex()
            // only the first finished request may publish a result
            var lockBoolean = true
            try {
                if (geoJob?.isActive == true) {
                    geoJob?.cancel()
                }
                if (loginJob?.isActive == true) {
                    loginJob?.cancel()
                }
            } catch (e: Exception) {
            }
            geoJob = requestWithLoading({
                NetworkApi.getApiService().isEu()
            }, {
                // Only the exact code "KR" counts; a null reply or any other code leaves isKR
                // false, which leads to getUserInfo.
                if (it?.code == "KR"){
                    isKR = true
                }
                geoDone = true
                // Example: the login returns first, sees geoDone false and skips; the geo reply
                // then finds loginBean set and lockBoolean true, so it publishes.
                viewModelScope.launch {
                    mutx.withLock {
                        // This only publishes if the login has already succeeded. Otherwise the
                        // login callback publishes, with isKR already known.
                        if (lockBoolean) {
                            loginBean?.let { loginBean->
                                if (isKR){ //code===KR  直接登录成功
                                    lockBoolean = false
                                    loginResult.value = ResultUiState(true, data = loginBean)
                                }else{ //code !== KR  去请求用户详情接口
                                    lockBoolean = false
                                    getUserInfo("loginFB", loginBean, false)
                                }
                            }
                        }
                    }
                }
            },{
                try {
                    if (loginJob?.isActive == true) {
                        loginJob?.cancel()
                    }
                } catch (e: Exception) {
                }
                // A failure clears the first-login rewards and the new-binding flag before
                // reporting.
                UserInfoManager.firstLoginRewards = null
                UserInfoManager.set_new_binding(false)

                // Reporting takes the same lock, so a failure cannot overwrite a success that
                // already set lockBoolean to false.
                viewModelScope.launch {
                    mutx.withLock {
                        if (lockBoolean) {
                            lockBoolean = false
                            loginStatus.value = ResultUiState(false, data = "loginFB_0")
                        }
                    }
                }
            })
            loginJob = requestWithLoading({
                val params = LinkedHashMap<String, String>()
                // Null tokens are sent as empty strings, and authorization_code goes out under the
                // key identity_token.
                params["access_token"] = access_token?:""
                params["identity_token"] = authorization_code?:""
                NetworkApi.getApiService().loginWithFacebook(params)
            },{
                // Tags the bean before it is stored, so the published bean carries type "loginFB".
                it?.type = "loginFB"
                loginBean = it
                viewModelScope.launch {
                    mutx.withLock {
                        // This waits for the geo reply, so isKR is known; until then the geo
                        // callback publishes instead.
                        if (lockBoolean && geoDone) {
                            loginBean?.let { loginBean->
                                if (isKR){
                                    lockBoolean = false
                                    loginResult.value = ResultUiState(true, data = loginBean)
                                }else{
                                    lockBoolean = false
                                    getUserInfo("loginFB", loginBean, false)
                                }
                            }
                        }
                    }
                }
            },{
                // Mirrors the geo failure path: the still-running geo request is cancelled.
                try {
                    if (geoJob?.isActive == true) {
                        geoJob?.cancel()
                    }
                } catch (e: Exception) {
                }
                UserInfoManager.firstLoginRewards = null
                UserInfoManager.set_new_binding(false)

                viewModelScope.launch {
                    mutx.withLock {
                        if (lockBoolean) {
                            lockBoolean = false
                            loginStatus.value = ResultUiState(false, data = "loginFB_0")
                        }
                    }
                }
            })
        }
    }

    fun getUserInfo(type : String?, data: Any?, isKr: Boolean? ) {
        // Kept so the token can be put back if the user-info request fails.
        val orginalToken = UserInfoManager.getToken()
        data?.let {
            // When data is non-null it must be a LoginBean, or the cast throws; the new token is
            // saved before the request runs.
            UserInfoManager.saveToken((it as LoginBean).token)
        }
        requestWithLoading({
            NetworkApi.getApiService().getUserInfo()
        }, {
            it?.let {
                if (it.signIn != null) UserInfoManager.saveUserSignInfo(it.signIn)
                it.userInfo?.let {
                    // A missing gold value is stored as 0.
                    NetworkConfig.gold = it ?.gold ?: 0

                    UserInfoManager.saveUserInfo(it)
                    // Posts EventMessage(-1, 0) on the default EventBus, here imported as
                    // AppInfoHelper, after the user info is saved.
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }
                // Each section is saved only when the reply contains it, so absent sections leave
                // earlier stored values unchanged.
                if (it.payConfIndex != null) UserInfoManager.savePayConfIndex(it.payConfIndex?.list)
                if (it.switcher != null) UserInfoManager.saveSwitcher(it.switcher)
                if (it.hallowmas2023SkuConf != null) UserInfoManager.saveHallowmas2023SkuConf(it.hallowmas2023SkuConf?.list)
                if (it.vipConf != null) UserInfoManager.saveVipConf(it.vipConf?.list)
                if (it.payConf != null) UserInfoManager.savePayConf(it.payConf?.list)
                if (it.feed_back_type != null) UserInfoManager.saveFeedbackConf(it.feed_back_type)
                if (it.geo != null) UserInfoManager.saveGeo(it.geo)
                if (it.promotionSkuConf != null) UserInfoManager.savePromotionSkuConf(it.promotionSkuConf?.list)
                // Only the "loginFB" type reports success; any other type just stores the data.
                if (type == "loginFB") {
                    loginStatus.value = ResultUiState(true, data = "loginFB_1", data1 = data, isKr = isKr)
                }
            }
        },{
            // Puts back the previous token, or an empty string if there was none, so the failed
            // login leaves no new token behind.
            UserInfoManager.saveToken(orginalToken ?: "")
            loginStatus.value = ResultUiState(false, data = "error", data1 = data, isKr = isKr)
        })
    }

}
