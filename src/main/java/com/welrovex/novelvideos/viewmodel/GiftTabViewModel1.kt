/*
 * Loads the gift-tab data from the network and exposes each outcome as a ResultUiState or
 * ListDataUiState in MutableLiveData fields for the screen to observe. Every request goes through
 * requestWithLoading, whose success and error callbacks write the matching LiveData. The user-info
 * calls save each section present in the response into UserInfoManager, update the gold value and
 * post an EventBus event. Facebook login starts a region check and a token login at the same time;
 * their four callbacks share local state behind a Mutex, so at most one outcome is published per
 * call. The no-argument getUserInfo then chains into browseGiftTask.
 */
package com.welrovex.novelvideos.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.GiftTask
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.LoginBean
import com.welrovex.novelvideos.data.response.SignInDataBean
import com.welrovex.novelvideos.data.response.TheaterListDataBean
import com.welrovex.novelvideos.data.response.UserInfoBean
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sydalor.ListDataUiState
import net.sydalor.ResultUiState

/**
 * Each public method starts one request, and its result appears only through the LiveData fields
 * below, never as a return value.
 */
class GiftTabViewModel1 : BaseViewModel() {

    /**
     * Written only by signIn, with the sign-in response or its error code and message.
     */
    val signInState = MutableLiveData<ResultUiState<SignInDataBean>>()

    val userInfoState = MutableLiveData<ResultUiState<UserInfoBean>>() // 用户信息状态

    /**
     * Carries the task from the completeTask response and the caller's type string, which is
     * echoed back so observers can tell which action finished.
     */
    val completeTaskState = MutableLiveData<ResultUiState<GiftTaskBean?>>() // 完成任务状态

    /**
     * Written only by getHistoryRecord; every emission is flagged as a refresh.
     */
    val historyState = MutableLiveData<ListDataUiState<EpisodeInfoBean>>()

    val loginFbState = MutableLiveData<ResultUiState<LoginBean>>() // 登录状态
    /**
     * Despite its name, this also carries the success marker "loginFB_1" from getUserInfo,
     * alongside the failures "loginFB_0" and "error".
     */
    val loginFbErrorState = MutableLiveData<ResultUiState<String>>() // 登录状态

    /**
     * Set by browseGiftTask, and also by the error path of the no-argument getUserInfo, so one
     * observer sees a failure from either step.
     */
    val browserState = MutableLiveData<ResultUiState<GiftTask?>>()

    /**
     * These jobs are kept in fields so that a new getLoginFB_Geo call can cancel the previous
     * call's requests before their callbacks publish stale results.
     */
    var gdprLoginJob: Job? = null
    var tokenLoginJob: Job? = null

    /**
     * Saves every section present in the user-info response, including payConfIndex, but does not
     * call browseGiftTask. On success it publishes only when type is "loginFB", echoing data and
     * isKr back in data1 and isKr. On error it always publishes "error" to loginFbErrorState,
     * whatever type is.
     */
    fun getUserInfo(type: String?, data: Any?, isKr: Boolean?) {
        requestWithLoading(
            viewModel = this,
            request = { NetworkApi.getApiService().getUserInfo() },
            success = { response ->
                response?.let {
                    // 处理签到信息
                    it.signIn?.let { signInBean ->
                        UserInfoManager.saveUserSignInfo(signInBean)
                    }

                    // 处理用户信息
                    it.userInfo?.let { userInfoBean ->
                        NetworkConfig.gold = it.userInfo?.gold ?: 0 // 更新全局 gold 值
                        UserInfoManager.saveUserInfo(userInfoBean)
                        // Posted only when userInfo is present, and only after it has been stored.
                        AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                    }
                    it.payConfIndex?.let { payConfIndexBean ->
                        UserInfoManager.savePayConfIndex(payConfIndexBean.list)
                    }


                    // 处理开关配置
                    it.switcher?.let { switcherBean ->
                        UserInfoManager.saveSwitcher(switcherBean)
                    }

                    // 处理2023活动配置
                    it.hallowmas2023SkuConf?.let { hallowmasBean ->
                        UserInfoManager.saveHallowmas2023SkuConf(hallowmasBean.list)
                    }

                    // 处理VIP配置
                    it.vipConf?.let { vipConfBean ->
                        UserInfoManager.saveVipConf(vipConfBean.list)
                    }

                    // 处理支付配置
                    it.payConf?.let { payConfBean ->
                        UserInfoManager.savePayConf(payConfBean.list)
                    }


                    // 处理反馈配置
                    it.feed_back_type?.let { feedbackBean ->
                        UserInfoManager.saveFeedbackConf(feedbackBean)
                    }

                    // 处理地理位置配置
                    it.geo?.let { geoBean ->
                        UserInfoManager.saveGeo(geoBean)
                    }

                    // 处理促销SKU配置
                    it.promotionSkuConf?.let { promotionBean ->
                        UserInfoManager.savePromotionSkuConf(promotionBean.list)
                    }

                    // Matches the exact string used by the login flow; any other type, including
                    // null, publishes nothing on success.
                    if (type == "loginFB") {
                        loginFbErrorState.value =
                            ResultUiState(isSuccess = true, data = "loginFB_1", data1 = data, isKr = isKr)
                    }

                }
            },
            error = { error ->
                loginFbErrorState.value =
                    ResultUiState(isSuccess = false, data = "error", data1 = data, isKr = isKr)
            }
        )
    }


    /**
     * Logs in with Facebook tokens while checking the region in parallel. When the region code is
     * "KR", the login response goes straight to loginFbState. Otherwise getUserInfo runs next and
     * reports through loginFbErrorState. A failure of either request cancels the other and
     * publishes "loginFB_0".
     */
    fun getLoginFB_Geo(authorizationCode: String?, accessToken: String?) {
        viewModelScope.launch {
            // State shared by the four callbacks below. The Mutex is created per call, so it only
            // orders this call's callbacks; lockBoolean stays true until one of them has
            // published.
            var loginResponse: LoginBean? = null
            val mutx = Mutex()
            var lockBoolean = true
            var isKR = false
            var regionChecked = false
            try {
                // Any exception thrown while cancelling is swallowed so the new requests still
                // start.
                gdprLoginJob?.apply {
                    if (isActive) {
                        cancel()
                    }
                }
                tokenLoginJob?.apply {
                    if (isActive) {
                        cancel()
                    }
                }

            } catch (e: Exception) {

            }

            // The Job is stored so that the token request's error path can cancel it.
            gdprLoginJob = requestWithLoading(
                viewModel = this@GiftTabViewModel1,
                request = { NetworkApi.getApiService().isEu() },
                success = {
                    if (it?.code == "KR") {
                        // A null response or any other code leaves isKR false, so the flow takes
                        // the getUserInfo path.
                        isKR = true
                    }
                    regionChecked = true

                    viewModelScope.launch {
                        // Launched in a new coroutine so the suspending withLock can order this
                        // callback against the token-login callbacks.
                        mutx.withLock {
                            // A false lockBoolean means another callback has already published, so
                            // this one does nothing.
                            if (!lockBoolean) return@launch
                            // If the login response has not arrived yet, neither branch runs. The
                            // token callback publishes later, because regionChecked is now true.
                            if (isKR && loginResponse != null) {
                                lockBoolean = false
                                loginFbState.value =
                                    ResultUiState(isSuccess = true, data = loginResponse)
                            } else if (loginResponse != null) {
                                lockBoolean = false
                                // Hands off to getUserInfo, whose success appears on
                                // loginFbErrorState as "loginFB_1" with the login response in
                                // data1 and isKr false.
                                getUserInfo("loginFB", loginResponse, false)
                            }
                        }
                    }
                },
                error = {
                    try {
                        // A failed region check abandons the whole login, so the token request is
                        // cancelled before its result can publish.
                        tokenLoginJob?.apply {
                            if (isActive) {
                                cancel()
                            }
                        }

                    } catch (e: Exception) {

                    }
                    UserInfoManager.setFirstLoginRewards(null)
                    UserInfoManager.set_new_binding(false)
                    viewModelScope.launch {
                        mutx.withLock {
                            // If a success or the other error has already published, this error is
                            // dropped. Example: login succeeded and region "US" triggered
                            // getUserInfo, then a late error arrives here and is ignored.
                            if (!lockBoolean) return@launch
                            lockBoolean = false

                            // 需要处理错误的第一种情况
                            loginFbErrorState.value = ResultUiState(
                                isSuccess = false,
                                data = "loginFB_0"
                            )
                        }
                    }
                }
            )


            // Null tokens are sent as empty strings rather than left out of the map.
            tokenLoginJob = requestWithLoading(
                viewModel = this@GiftTabViewModel1,
                request = {
                    val map = mutableMapOf<String, String>()
                    map["access_token"] = accessToken ?: ""
                    map["identity_token"] = authorizationCode ?: ""
                    NetworkApi.getApiService().loginWithFacebook(map)
                },
                success = {
                    it?.type = "loginFB"
                    loginResponse = it
                    viewModelScope.launch {
                        mutx.withLock {
                            if (!lockBoolean || !regionChecked) return@launch
                            // If this response lands before isEu has returned, the region is not
                            // known yet, so the isEu callback publishes the result instead.
                            if (isKR && loginResponse != null) {
                                // Example: the region check returns "KR" first while loginResponse
                                // is still null, so it publishes nothing. This callback then
                                // passes the check above and publishes here.
                                lockBoolean = false
                                loginFbState.value =
                                    ResultUiState(isSuccess = true, data = loginResponse)
                            } else if (loginResponse != null) {
                                lockBoolean = false
                                getUserInfo("loginFB", loginResponse, false)
                            }
                        }
                    }
                },
                error = {
                    try {
                        // Mirrors the region error path: the sibling request is cancelled, the
                        // login flags are reset, and one error is published under the lock.
                        gdprLoginJob?.apply {
                            if (isActive) {
                                cancel()
                            }
                        }
                    } catch (e: Exception) {

                    }
                    UserInfoManager.setFirstLoginRewards(null)
                    UserInfoManager.set_new_binding(false)
                    viewModelScope.launch {
                        mutx.withLock {
                            if (!lockBoolean) return@launch
                            lockBoolean = false

                            // 需要处理错误的第一种情况
                            loginFbErrorState.value = ResultUiState(
                                isSuccess = false,
                                data = "loginFB_0"
                            )
                        }
                    }
                }
            )
        }
    }


    /**
     * Sends only id (which may be null) and complete_ref_task_bonus_idx. The type string never
     * reaches the server and is echoed back in completeTaskState, with null becoming an empty
     * string.
     */
    fun completeTask(type: String?, id: String?, complete_ref_task_bonus_idx: String) {
        requestWithLoading(
            viewModel = this,
            request = {
                val map = mutableMapOf<String, String?>()
                map["id"] = id
                map["complete_ref_task_bonus_idx"] = complete_ref_task_bonus_idx
                NetworkApi.getApiService().completeTask(map)
            },
            success = { signInDataBean ->
                signInDataBean?.let {
                    // Sets gold on the object returned by UserInfoManager.getUserInfo(), not on
                    // NetworkConfig.gold. Nothing changes if that returns null or the response
                    // body is null.
                    UserInfoManager.getUserInfo()?.gold = it.gold // 更新全局 gold 值
                }

                completeTaskState.value =
                    ResultUiState(isSuccess = true, data = signInDataBean?.task, type = type ?: "")
            },
            error = { error ->
                completeTaskState.value = ResultUiState(
                    isSuccess = false,
                    errorCode = error.errCode!!,
                    errorMsg = error.errMessage,
                    type = type ?: ""
                )
            }
        )
    }


    /**
     * Requests page 1 with a page size of 3, so the refresh argument does not affect the request
     * or the state.
     */
    fun getHistoryRecord(refresh: Boolean) {
        // Only page 1 is requested, so the result always counts as a refresh
        val isRefresh = true
        requestWithLoading(
            viewModel = this,
            request = {
                val map = mutableMapOf<String, String>()
                map["page"] = 1.toString()
                map["pageSize"] = 3.toString()
                NetworkApi.getApiService().getVideoHistory(map)
            },
            success = { data: TheaterListDataBean? ->
                // 成功回调
                val list = data?.list
                val isEmpty = list.isNullOrEmpty()
                val hasMore = if (list.isNullOrEmpty()) {
                    // Example: a response of 3 entries gives hasMore false; only a list of exactly
                    // 10 entries makes it true.
                    false
                } else if (list.size == 10) {
                    true
                } else {
                    false
                }
                val isFirstEmpty = if (isRefresh && list.isNullOrEmpty()) true else false

                historyState.value = ListDataUiState(
                    isSuccess = true,
                    isEmpty = isEmpty,
                    hasMore = hasMore,
                    isRefresh = isRefresh,
                    isFirstEmpty = isFirstEmpty,
                    listData = if (!list.isNullOrEmpty()) list else arrayListOf()
                )
            },
            error = { error ->
                // 错误回调
                historyState.value = ListDataUiState(
                    isSuccess = false,
                    errCode = error.errCode!!,
                    errMessage = error.errMessage,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )
    }


    /**
     * Publishes the raw sign-in response, which may be null, without saving anything to
     * UserInfoManager.
     */
    fun signIn() {
        requestWithLoading(
            viewModel = this,
            request = { NetworkApi.getApiService().getAbroadSignIn() },
            success = { signInDataBean ->

                signInState.value = ResultUiState(isSuccess = true, data = signInDataBean)


            },
            error = { error ->
                signInState.value = ResultUiState(
                    isSuccess = false,
                    errorCode = error.errCode!!,
                    errorMsg = error.errMessage
                )
            }
        )
    }


    /**
     * Saves the same sections as the login variant except payConfIndex. After a non-null response
     * it chains into browseGiftTask, and its own errors go to browserState.
     */
    fun getUserInfo() {
        Log.e("getUserInfo", "getUserInfo--1")
        requestWithLoading(
            viewModel = this,
            request = { NetworkApi.getApiService().getUserInfo() },
            success = { response ->
                response?.let {
                    // 处理签到信息
                    it.signIn?.let { signInBean ->
                        UserInfoManager.saveUserSignInfo(signInBean)
                    }

                    // 处理用户信息
                    it.userInfo?.let { userInfoBean ->
                        NetworkConfig.gold = it.userInfo?.gold ?: 0 // 更新全局 gold 值
                        UserInfoManager.saveUserInfo(userInfoBean)
                        AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                    }

                    // 处理开关配置
                    it.switcher?.let { switcherBean ->
                        UserInfoManager.saveSwitcher(switcherBean)
                    }

                    // 处理2023活动配置
                    it.hallowmas2023SkuConf?.let { hallowmasBean ->
                        UserInfoManager.saveHallowmas2023SkuConf(hallowmasBean.list)
                    }

                    // 处理VIP配置
                    it.vipConf?.let { vipConfBean ->
                        UserInfoManager.saveVipConf(vipConfBean.list)
                    }

                    // 处理促销SKU配置
                    it.promotionSkuConf?.let { promotionBean ->
                        UserInfoManager.savePromotionSkuConf(promotionBean.list)
                    }

                    // 处理支付配置
                    it.payConf?.let { payConfBean ->
                        UserInfoManager.savePayConf(payConfBean.list)
                    }

                    // 处理反馈配置
                    it.feed_back_type?.let { feedbackBean ->
                        UserInfoManager.saveFeedbackConf(feedbackBean)
                    }

                    // 处理地理位置配置
                    it.geo?.let { geoBean ->
                        UserInfoManager.saveGeo(geoBean)
                    }

                    // Runs only after a non-null response, so a null body leaves browserState
                    // untouched.
                    browseGiftTask()

                }
            },
            error = { error ->
                browserState.value = ResultUiState(
                    isSuccess = false,
                    errorCode = error.errCode!!,
                    errorMsg = error.errMessage
                )
            }
        )
    }

    /**
     * A successful call with a null body publishes nothing, so observers then see no update at
     * all.
     */
    fun browseGiftTask() {
        requestWithLoading(
            viewModel = this,
            request = {
                NetworkApi.getApiService().browseGiftTask()
            },
            success = { giftTaskBean ->
                giftTaskBean?.let {
                    browserState.value = ResultUiState(
                        isSuccess = true,
                        data = it,
                    )
                }
            },
            error = { error ->
                browserState.value = ResultUiState(
                    isSuccess = false,
                    errorCode = error.errCode!!,
                    errorMsg = error.errMessage
                )
            }
        )
    }

}
