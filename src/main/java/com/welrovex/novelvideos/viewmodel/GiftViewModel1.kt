/*
 * Backs a gift and login screen: each public method makes one or two network calls through
 * requestWithLoading and turns the outcome into a ResultUiState or ListDataUiState value on one of
 * the LiveData fields below. Successful profile fetches also write user data, sign-in info and
 * config lists into UserInfoManager and NetworkConfig, and post an EventBus message. Facebook
 * login runs a geo lookup and the login request side by side. The two callbacks share per-call
 * locals and a mutex so only one outcome is emitted, and the non-KR path continues into
 * getUserInfoWithType. geoJob and loginJob keep the running calls so a new login attempt can
 * cancel the old one.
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
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.GiftTask
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.SignInDataBean
import com.welrovex.novelvideos.data.response.LoginBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sydalor.ListDataUiState
import net.sydalor.ResultUiState

class GiftViewModel1 : BaseViewModel() {
    /**
     * Filled only after getUserInfo's second request, browseGiftTask, succeeds, so its data is the
     * gift task list rather than the profile.
     */
    val userInfoState = MutableLiveData<ResultUiState<GiftTask>>()
    val signInState = MutableLiveData<ResultUiState<SignInDataBean>>()
    /**
     * Receives the raw LoginBean only on the KR path of getLoginFB_Geo; every other login outcome
     * goes to loginState.
     */
    val loginFbState = MutableLiveData<ResultUiState<LoginBean>>()
    val rewardState = MutableLiveData<ResultUiState<Any>>()
    val taskState = MutableLiveData<ResultUiState<GiftTaskBean>>()
    val historyState = MutableLiveData<ListDataUiState<EpisodeInfoBean>>()
    /**
     * Carries string codes rather than beans: "loginFB_0" for a failed login, "loginFB_1" after
     * the profile refresh succeeds, and "error" when that refresh fails.
     */
    val loginState = MutableLiveData<ResultUiState<String>>()

    /**
     * Hold the Jobs returned by requestWithLoading so the next getLoginFB_Geo call can cancel
     * calls still in flight.
     */
    var geoJob: Job? = null
    var loginJob: Job? = null

    /**
     * The type argument is never sent to the server; it is only echoed into taskState so observers
     * can tell which task the result belongs to.
     */
    fun completeTask(type: String?, id: String?, complete_ref_task_bonus_idx: String) {
        requestWithLoading({
            val map = mutableMapOf<String, String?>()
            map["id"] = id
            map["complete_ref_task_bonus_idx"] = complete_ref_task_bonus_idx
            NetworkApi.getApiService()
                .completeTask(map)
        }, {
            it?.let {
                // Updates the cached user's gold from the response before observers see taskState.
                // A null response skips this and emits success with null data.
                UserInfoManager.userInfo?.gold = it.gold
            }
            taskState.value = ResultUiState(
                isSuccess = true,
                type = type ?: "",
                data = it?.task
            )
        }, {
            taskState.value = ResultUiState(
                isSuccess = false,
                errorCode = it.errCode!!,
                errorMsg = it.errMessage,
                type = type ?: ""
            )
        })
    }

    fun getHistoryRecord(isRefresh: Boolean) {
        requestWithLoading({
            val map = mutableMapOf<String, String>()
            map["page"] = "1"
            map["pageSize"] = "3"
            NetworkApi.getApiService()
                .getVideoHistory(map)
        }, { mData ->
            val isEmpty = mData?.list.isNullOrEmpty()
            // hasMore is true only when the returned list has exactly 10 entries.
            val hasMore =
                (!mData?.list.isNullOrEmpty()) && mData != null && mData.list?.size == 10
            val isFirstEmpty = mData?.list.isNullOrEmpty()
            // A null list is replaced with an empty ArrayList so the cast below has a list to work
            // on.
            val listData = if (mData?.list.isNullOrEmpty()) arrayListOf() else mData?.list
            historyState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = isEmpty,
                hasMore = hasMore,
                isFirstEmpty = isFirstEmpty,
                listData = listData as ArrayList<EpisodeInfoBean>
            )
        }, {
            historyState.value = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode!!,
                errMessage = it.errMessage,
                isRefresh = true,
                listData = arrayListOf()
            )
        })
    }

    fun getLoginFB_Geo(authorizationCode: String?, accessToken: String?) {
        // Each call gets its own mutex, flag and captured results, so callbacks from an earlier
        // call never see this call's state.
        viewModelScope.launch {
            // The geo and login requests run in parallel; the mutex and lockBoolean
            // make sure only one result is delivered.
            val mutex = Mutex()
            var lockBoolean = true
            var dataSend: LoginBean? = null
            // Stays false until the geo response arrives; a login success that lands first
            // leaves the result to the geo callback.
            var isKR: Boolean = false
            var geoDone = false
            try {
                // Cancels an earlier attempt's calls so their callbacks do not emit a second
                // result on the shared LiveData.
                if (geoJob != null && geoJob!!.isActive){
                    geoJob?.cancel()
                }
                if (loginJob != null && loginJob!!.isActive){
                    loginJob?.cancel()
                }
            } catch (e: java.lang.Exception) {
            }

            geoJob = requestWithLoading({
                NetworkApi.getApiService().isEu()

            }, {
                // Only the exact country code "KR" selects the direct path. Any other code, or a
                // null response, falls through to the profile refresh.
                isKR = if (it?.code == "KR") true else false
                geoDone = true
                viewModelScope.launch {
                    mutex.withLock {
                        if (lockBoolean) {
                            // This branch only fires when the login already succeeded. For
                            // example, if login returns first and geo then answers "KR", this
                            // emits loginFbState at once. If geo answers "US", it fetches the
                            // profile, and loginState later gets "loginFB_1" with the LoginBean as
                            // data1.
                            if (isKR && dataSend != null) {
                                lockBoolean = false
                                loginFbState.value = ResultUiState(isSuccess = true, data = dataSend)
                            } else {
                                dataSend?.let {
                                    lockBoolean = false
                                    getUserInfoWithType("loginFB", it, false)
                                }
                            }
                        }
                    }
                }

            }, {
                // If geo fails, the login call is cancelled and cached first-login rewards and
                // binding flags are cleared before reporting the failure.
                try {
                    if (loginJob != null && loginJob!!.isActive){
                        loginJob?.cancel()
                    }
                } catch (e: java.lang.Exception) {
                }
                UserInfoManager.setFirstLoginRewards(null)
                UserInfoManager.set_new_binding(false)
                viewModelScope.launch {
                    mutex.withLock {
                        // The flag goes false once, so whichever callback takes the lock first
                        // decides the result. Later success or error callbacks find it false and
                        // do nothing.
                        if (lockBoolean) {
                            lockBoolean = false
                            loginState.value =
                                ResultUiState(isSuccess = false, data = "loginFB_0")
                        }
                    }
                }

            })

            loginJob = requestWithLoading({
                val map = mutableMapOf<String, String>()
                // Missing tokens are sent as empty strings instead of being left out of the
                // request.
                map["access_token"] = accessToken ?: ""
                map["identity_token"] = authorizationCode ?: ""
                NetworkApi.getApiService()
                    .loginWithFacebook(map)
            }, {
                it?.type = "loginFB"
                // Kept so the geo callback can finish the flow if geo answers later.
                dataSend = it
                viewModelScope.launch {
                    mutex.withLock {
                        // Waits for geoDone: if geo has not answered yet, this does nothing and
                        // the geo success callback delivers the result using dataSend.
                        if (lockBoolean && geoDone) {
                            if (isKR && dataSend != null) {
                                lockBoolean = false
                                loginFbState.value = ResultUiState(isSuccess = true, data = dataSend)
                            } else {
                                // A null login bean leaves lockBoolean true and emits nothing on
                                // either path.
                                dataSend?.let {
                                    lockBoolean = false
                                    // The non-KR path always passes false as isKr, which
                                    // loginState then carries.
                                    getUserInfoWithType("loginFB", it, false)
                                }
                            }
                        }
                    }
                }

            }, {
                // Mirrors the geo error path: cancels the geo call, clears the same cached flags
                // and reports "loginFB_0" under the shared lock.
                try {
                    if (geoJob != null && geoJob!!.isActive){
                        geoJob?.cancel()
                    }
                } catch (e: java.lang.Exception) {
                }
                UserInfoManager.setFirstLoginRewards(null)
                UserInfoManager.set_new_binding(false)
                viewModelScope.launch {
                    mutex.withLock {
                        if (lockBoolean) {
                            lockBoolean = false
                            loginState.value =
                                ResultUiState(isSuccess = false, data = "loginFB_0")
                        }
                    }
                }
            })
        }
    }

    fun getUserInfo() {
        requestWithLoading({
            NetworkApi.getApiService()
                .getUserInfo()

        }, { bean ->
            bean?.apply {
                val signInDataBean = bean.signIn
                if (signInDataBean != null) {
                    UserInfoManager.saveUserSignInfo(signInDataBean)
                }
                val newUserInfoData = bean.userInfo
                if (newUserInfoData != null) {
                    // Mirrors the user's gold into NetworkConfig, using 0 when it is missing,
                    // before the profile is cached.
                    NetworkConfig.userGold = bean.userInfo?.gold ?: 0
                    UserInfoManager.saveUserInfo(newUserInfoData)
                    // Tells EventBus subscribers the cached profile changed. It only fires when
                    // userInfo is present.
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }
                bean.switcher?.let { UserInfoManager.saveSwitcher(it) }
                bean.hallowmas2023SkuConf?.let {
                    UserInfoManager.saveHallowmas2023SkuConf(
                        it.list
                    )
                }
                bean.vipConf?.let { UserInfoManager.saveVipConf(it.list) }
                bean.promotionSkuConf?.let {
                    UserInfoManager.savePromotionSkuConf(
                        it.list
                    )
                }
                bean.payConf?.let { UserInfoManager.savePayConf(it.list) }
                bean.feed_back_type?.let { UserInfoManager.saveFeedbackConf(it) }
                bean.geo?.let { UserInfoManager.saveGeo(it) }

                // Chained inside the first success callback, so the gift task list is requested
                // only after the profile caches are updated. A null list emits no state.
                requestWithLoading({
                    NetworkApi.getApiService()
                        .browseGiftTask()
                }, { giftList ->
                    giftList?.let {
                        userInfoState.value =
                            ResultUiState(isSuccess = true, data = giftList)
                    }
                }, {
                    userInfoState.value = ResultUiState(
                        isSuccess = false,
                        errorCode = it.errCode!!,
                        errorMsg = it.errMessage
                    )
                })
            }


        }, {
            userInfoState.value = ResultUiState(
                isSuccess = false,
                errorCode = it.errCode!!,
                errorMsg = it.errMessage
            )
        })
    }

    /**
     * Repeats getUserInfo's caching, also saving payConfIndex. The result goes to loginState, with
     * data and isKr passed through unchanged for the observer.
     */
    fun getUserInfoWithType(type: String?, data: Any?, isKr: Boolean?) {
        requestWithLoading({
            NetworkApi.getApiService()
                .getUserInfo()

        }, { bean ->

            bean?.apply {
                val signInDataBean = bean.signIn
                if (signInDataBean != null) {
                    UserInfoManager.saveUserSignInfo(signInDataBean)
                }
                val newUserInfoData = bean.userInfo
                if (newUserInfoData != null) {
                    NetworkConfig.userGold = bean.userInfo?.gold ?: 0
                    UserInfoManager.saveUserInfo(newUserInfoData)
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }
                bean.payConfIndex?.let { UserInfoManager.savePayConfIndex(it.list) }
                bean.switcher?.let { UserInfoManager.saveSwitcher(it) }
                bean.hallowmas2023SkuConf?.let {
                    UserInfoManager.saveHallowmas2023SkuConf(
                        it.list
                    )
                }
                bean.vipConf?.let { UserInfoManager.saveVipConf(it.list) }
                bean.payConf?.let { UserInfoManager.savePayConf(it.list) }
                bean.feed_back_type?.let { UserInfoManager.saveFeedbackConf(it) }
                bean.geo?.let { UserInfoManager.saveGeo(it) }
                bean.promotionSkuConf?.let {
                    UserInfoManager.savePromotionSkuConf(
                        it.list
                    )
                }
                // Only "loginFB" emits a success. Any other type just refreshes the caches without
                // notifying observers.
                when (type) {
                    "loginFB" -> {
                        loginState.value =
                            ResultUiState(
                                isSuccess = true,
                                data = "loginFB_1",
                                data1 = data,
                                isKr = isKr
                            )
                    }

                }


            }


        }, {

            // A failed refresh still passes the caller's data and isKr, so the observer keeps the
            // LoginBean even on error.
            loginState.value =
                ResultUiState(isSuccess = false, data = "error", data1 = data, isKr = isKr)
        })
    }

    fun signIn() {
        requestWithLoading({
            NetworkApi.getApiService()
                .getAbroadSignIn()

        }, {

            // The sign-in response goes straight to observers; it is not saved to UserInfoManager
            // here.
            signInState.value = ResultUiState(isSuccess = true, data = it)
        }, {

            signInState.value = ResultUiState(
                isSuccess = false,
                errorCode = it.errCode!!,
                errorMsg = it.errMessage
            )
        })
    }

}
