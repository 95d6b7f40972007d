/*
 * Runs Facebook and Google sign-in by firing two requests at once, a region lookup and a token
 * login, and joining their replies into one outcome. Each sign-in call keeps its shared state in
 * local variables guarded by a Mutex created for that call. The callback that runs with both
 * replies in hand picks the branch. A KR region posts the login data straight to loginResult, and
 * any other region goes on to getUserInfo, which stores the returned sections and then posts to
 * loginStatus. A failure of either request cancels the other one and posts a failure to
 * loginStatus.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginBean
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sydalor.ResultUiState

class LoginViewModel : BaseViewModel() {
    /**
     * Receives the failure tags ("loginFB_0", "loginGoogle_0", "error") and, after getUserInfo
     * succeeds, "loginFB_1" or "loginGoogle_1" with the LoginBean in data1.
     */
    val loginStatus = MutableLiveData<ResultUiState<Any>>()
    /**
     * Receives the LoginBean only on the KR path, which never calls getUserInfo.
     */
    val loginResult = MutableLiveData<ResultUiState<Any>>()
    /**
     * The Facebook request pair is kept so that a repeated call can cancel the previous call's
     * pending requests before it starts new ones.
     */
    private var fbGeoJob: Job? = null
    private var fbLoginJob: Job? = null
    /**
     * The Google request pair serves the same purpose as the Facebook pair.
     */
    private var gpGeoJob: Job? = null
    private var gpLoginJob: Job? = null

    /**
     * Each null token is sent as an empty string in the login body.
     */
    fun getLoginFB_Geo(authorization_code: String?, access_token: String?) {
        // The two callbacks write isKR, geoDone and loginBean. lockBoolean turns false at the
        // first emission, so each call posts at most one result.
        var isKR = false
        var geoDone = false
        var loginBean: LoginBean? = null
        val mutx = Mutex()
        var lockBoolean = true
        try {
            // Errors from cancel are swallowed, so a new attempt always goes ahead.
            if (fbGeoJob?.isActive == true) {
                fbGeoJob?.cancel()
            }
            if (fbLoginJob?.isActive == true) {
                fbLoginJob?.cancel()
            }
        } catch (e: Exception) {

        }
        // The region reply decides the branch. A null reply or a null code compares unequal to
        // "KR", so it counts as not KR.
        fbGeoJob = requestWithLoading(this@LoginViewModel, { NetworkApi.getApiService().isEu() }, {
            // Setting geoDone before launching tells a later login callback that the region is
            // settled.
            geoDone = true
            if (it?.code.equals("KR")) {
                isKR = true
            }
            // This branch acts only if the login reply already arrived. If loginBean is still
            // null, lockBoolean stays true and the login callback finishes the join.
            viewModelScope.launch {
                mutx.withLock {
                    if (lockBoolean) {
                        val data = loginBean;
                        // The KR branch runs when the geo reply reported KR. The login callback
                        // waits for the geo reply, so isKR is already known when either emits.
                        if (isKR && data != null) {
                            lockBoolean = false
                            loginResult.value = ResultUiState(
                                isSuccess = true,
                                data = data
                            )
                        } else {
                            if (data != null) {
                                lockBoolean = false
                                getUserInfo("loginFB", data, false)
                            }
                        }
                    }
                }
            }
        }, {
            // A region failure ends the whole attempt. The login request is cancelled, and the
            // failure tag is posted unless a result was already emitted.
            try {
                if (fbLoginJob?.isActive == true) {
                    fbLoginJob?.cancel()
                }
            } catch (e: Exception) {

            }
            viewModelScope.launch {
                mutx.withLock {
                    if (lockBoolean) {
                        lockBoolean = false
                        loginStatus.value = ResultUiState(
                            isSuccess = false,
                            data = "loginFB_0"
                        )
                    }
                }
            }
        })
        fbLoginJob =
            requestWithLoading(this@LoginViewModel, {
                // For Facebook, access_token is sent under "access_token" and authorization_code
                // under "identity_token".
                val params = linkedMapOf(
                    "access_token" to (access_token ?: ""),
                    "identity_token" to (authorization_code ?: "")
                )
                NetworkApi.getApiService().loginWithFacebook(params)
            }, {
                // Tagging the bean with its provider lets observers of loginResult or data1 tell
                // which flow produced it.
                it?.type = "loginFB"
                // The bean is stored outside the lock, so that if the region reply is still
                // pending, the region callback can find it later.
                loginBean = it
                viewModelScope.launch {
                    mutx.withLock {
                        // Without geoDone the region is unknown, so this callback does nothing and
                        // leaves the join to the region callback. Example: the login reply arrives
                        // first and is skipped, then the region reply "KR" posts to loginResult.
                        // Another example: the region reply "US" arrives first, then the login
                        // reply calls getUserInfo("loginFB", bean, false).
                        if (lockBoolean && geoDone) {
                            val data = loginBean;
                            if (isKR && data != null) {
                                lockBoolean = false
                                loginResult.value = ResultUiState(
                                    isSuccess = true,
                                    data = data
                                )
                            } else {
                                if (data != null) {
                                    lockBoolean = false
                                    getUserInfo("loginFB", data, false)
                                }
                            }
                        }
                    }
                }
            }, {
                // A login failure mirrors a region failure: the region request is cancelled and
                // "loginFB_0" is posted once.
                try {
                    if (fbGeoJob?.isActive == true) {
                        fbGeoJob?.cancel()
                    }
                } catch (e: Exception) {

                }
                viewModelScope.launch {
                    mutx.withLock {
                        if (lockBoolean) {
                            lockBoolean = false
                            loginStatus.value = ResultUiState(
                                isSuccess = false,
                                data = "loginFB_0"
                            )
                        }
                    }
                }
            })
    }


    /**
     * This method runs the same join as getLoginFB_Geo, but with Google tokens and the
     * "loginGoogle" tags.
     */
    fun getLoginGP_Geo(tokenId: String?, serverAuthCode: String?) {
        var isKR = false
        var geoDone = false
        var loginBean: LoginBean? = null
        val mutx = Mutex()
        var lockBoolean = true

        try {
            if (gpGeoJob?.isActive == true) {
                gpGeoJob?.cancel()
            }
            if (gpLoginJob?.isActive == true) {
                gpLoginJob?.cancel()
            }
        } catch (e: Exception) {

        }

        gpGeoJob = requestWithLoading(this@LoginViewModel, { NetworkApi.getApiService().isEu() }, {
            geoDone = true
            if (it?.code.equals("KR")) {
                isKR = true
            }
            viewModelScope.launch {
                mutx.withLock {
                    if (lockBoolean) {
                        val data = loginBean;
                        if (isKR && data != null) {
                            lockBoolean = false
                            loginResult.value = ResultUiState(
                                isSuccess = true,
                                data = data
                            )
                        } else {
                            if (data != null) {
                                lockBoolean = false
                                getUserInfo("loginGoogle", data, false)
                            }
                        }
                    }
                }
            }
        }, {
            // The pending login request is cancelled so it cannot emit after the failure is
            // reported.
            try {
                if (gpLoginJob?.isActive == true) {
                    gpLoginJob?.cancel()
                }
            } catch (e: Exception) {

            }
            // Both Google failure paths clear the first-login rewards and the new-binding flag
            // before they report. The Facebook paths leave them as they are.
            UserInfoManager.setFirstLoginRewards(null)
            UserInfoManager.set_new_binding(false)
            viewModelScope.launch {
                mutx.withLock {
                    if (lockBoolean) {
                        lockBoolean = false
                        loginStatus.value = ResultUiState(
                            isSuccess = false,
                            data = "loginGoogle_0"
                        )
                    }
                }
            }
        })

        gpLoginJob = requestWithLoading(this@LoginViewModel, {
            // For Google, tokenId is sent as "identity_token" and serverAuthCode as
            // "authorization_code".
            val params = linkedMapOf(
                "identity_token" to (tokenId ?: ""),
                "authorization_code" to (serverAuthCode ?: "")
            )
            NetworkApi.getApiService().loginWithGoogle(params)
        }, {
            // The bean is tagged and stored before the locked check, for the same join as in the
            // Facebook flow.
            it?.type = "loginGoogle"
            loginBean = it
            viewModelScope.launch {
                mutx.withLock {
                    // The same gate applies as in the Facebook flow: without geoDone, the region
                    // callback completes the join.
                    if (lockBoolean && geoDone) {
                        val data = loginBean;
                        if (isKR && data != null) {
                            lockBoolean = false
                            loginResult.value = ResultUiState(
                                isSuccess = true,
                                data = data
                            )
                        } else {
                            if (data != null) {
                                lockBoolean = false
                                getUserInfo("loginGoogle", data, false)
                            }
                        }
                    }
                }
            }
        }, {
            // A login failure resets the same two UserInfoManager values as a region failure, then
            // cancels the region request.
            UserInfoManager.setFirstLoginRewards(null)
            UserInfoManager.set_new_binding(false)
            try {
                if (gpGeoJob?.isActive == true) {
                    gpGeoJob?.cancel()
                }
            } catch (e: Exception) {

            }
            viewModelScope.launch {
                mutx.withLock {
                    if (lockBoolean) {
                        lockBoolean = false
                        loginStatus.value = ResultUiState(
                            isSuccess = false,
                            data = "loginGoogle_0"
                        )
                    }
                }
            }
        })
    }

    /**
     * data and isKr are only carried through into the emitted states. Both login flows pass false
     * for isKr.
     */
    fun getUserInfo(
        type: String,
        data: Any?,
        isKr: Boolean?
    ) {
        // The profile and configuration come from a single request, and each section is saved
        // separately.
        requestWithLoading(this@LoginViewModel, { NetworkApi.getApiService().getUserInfo() }, {

            // A null reply saves nothing and posts nothing, so observers of loginStatus get no
            // outcome for this attempt.
            it?.run {
                this.signIn?.run {
                    UserInfoManager.saveUserSignInfo(this)
                }

                this.userInfo?.run {
                    // Inside this block, `it` still refers to the whole reply. Gold is cached in
                    // NetworkConfig and falls back to 0 when missing.
                    NetworkConfig.gold = it?.userInfo?.gold ?: 0
                    UserInfoManager.saveUserInfo(this)
                    // EventMessage(-1, 0) goes to the default EventBus, imported here as
                    // AppInfoHelper. It is posted only when userInfo is present, after that info
                    // is saved.
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }


                // Each section is saved only when present. For wrapper sections, only their list
                // is passed on.
                this.payConfIndex?.run {
                    UserInfoManager.savePayConfIndex(this.list)
                }

                this.switcher?.run {
                    UserInfoManager.saveSwitcher(this)
                }

                this.hallowmas2023SkuConf?.run {
                    UserInfoManager.saveHallowmas2023SkuConf(this.list)
                }

                this.vipConf?.run {
                    UserInfoManager.saveVipConf(this.list)
                }

                this.payConf?.run {
                    UserInfoManager.savePayConf(this.list)
                }

                this.feed_back_type?.run {
                    UserInfoManager.saveFeedbackConf(this)
                }

                this.geo?.run {
                    UserInfoManager.saveGeo(this)
                }

                this.promotionSkuConf?.run {
                    UserInfoManager.savePromotionSkuConf(this.list)
                }

                // Only the two login tags produce a success state. Any other type still saves the
                // data but emits nothing.
                if (type == "loginFB") {
                    loginStatus.value = ResultUiState(
                        isSuccess = true,
                        data = "loginFB_1",
                        data1 = data, isKr = isKr

                    )
                } else if (type == "loginGoogle") {
                    loginStatus.value = ResultUiState(
                        isSuccess = true,
                        data = "loginGoogle_1",
                        data1 = data, isKr = isKr
                    )
                }
            }
        }, {
            // Every type gets the same failure state, which carries the caller's login data and
            // isKr.
            loginStatus.value = ResultUiState(
                isSuccess = false,
                data = "error",
                data1 = data, isKr = isKr
            )
        })
    }
}
