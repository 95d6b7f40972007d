/*
 * Runs the settings screen's account actions: logging out, revoking the account, and reloading the
 * user's profile and configuration. Every request goes through requestWithLoading with block,
 * success and error lambdas, and each outcome is reported as a string code on resultLiveData.
 * Logout and revoke first replace the stored session token, then call getUserInfo with their own
 * type string. Their success codes are therefore posted only after the profile reload also
 * succeeds.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.manager.UserInfoManager
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import net.sydalor.ResultUiState

class SettingViewModel:BaseViewModel() {

    /**
     * Observers tell outcomes apart by the data string: "loginOut_1"/"loginOut_0",
     * "accountRevoke_1"/"accountRevoke_0", or "error" when the follow-up profile reload fails.
     */
    val resultLiveData = MutableLiveData<ResultUiState<Any>>()

    /**
     * Sends the stored access token and the stored refresh token, the latter under the
     * "identity_token" key. On success it blanks both stored tokens, clears "hasLogin", saves the
     * token from the response and copies the response's user_id onto the cached user info object
     * before reloading the profile.
     */
    fun accountRevoke() {
        requestWithLoading(
            block = {
                val map = LinkedHashMap<String, String>()
                map["access_token"] =  DynamicHolder.getInstance().getString("access_token")
                map["identity_token"] =  DynamicHolder.getInstance().getString("refresh_token")
                NetworkApi.getApiService().revokeOAuth(map)
            },
            success = {
                DynamicHolder.getInstance().saveString("access_token","")
                DynamicHolder.getInstance().saveString("refresh_token","")
                DynamicHolder.getInstance().saveBoolean("hasLogin",false)
                UserInfoManager.saveToken(it?.token!!)
                val userInfo = UserInfoManager.getUserInfo()
                userInfo?.userId =it?.userInfo!!.user_id
                getUserInfo("accountRevoke")
            },
            error = {
                resultLiveData.setValue(
                    ResultUiState(
                        isSuccess = false,
                        data = "accountRevoke_0"
                    ))
            }
        )
    }

    /**
     * Saves each non-null section of the response independently, so sections missing from a
     * response leave their earlier saved values untouched. A null response posts nothing, and any
     * type other than the two matched below also posts no success code.
     */
    fun getUserInfo(type:String){
        requestWithLoading(
            block = {
                NetworkApi.getApiService().getUserInfo()
            },
            success = {
                if (it != null) {
                    if (it.signIn!=null){
                        UserInfoManager.saveUserSignInfo(it.signIn)
                    }
                    if (it.userInfo!=null){
                        // A user info without gold resets NetworkConfig.gold to 0 instead of
                        // keeping the old value.
                        NetworkConfig.gold = it.userInfo?.gold ?: 0
                        UserInfoManager.saveUserInfo(it.userInfo!!)
                        // Posted on the default EventBus only after the new user info has been
                        // saved, so subscribers read the updated data.
                        AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                    }
                    if (it.payConfIndex!=null){
                        UserInfoManager.savePayConfIndex(it.payConfIndex!!.list)
                    }
                    if (it.switcher!=null){
                        UserInfoManager.saveSwitcher(it.switcher!!)
                    }
                    if (it.hallowmas2023SkuConf!=null){
                        UserInfoManager.saveHallowmas2023SkuConf(it.hallowmas2023SkuConf!!.list)
                    }
                    if (it.vipConf!=null){
                        UserInfoManager.saveVipConf(it.vipConf!!.list)
                    }
                    if (it.payConf!=null){
                        UserInfoManager.savePayConf(it.payConf!!.list)
                    }
                    if (it.feed_back_type!=null){
                        UserInfoManager.saveFeedbackConf(it.feed_back_type!!)
                    }
                    if (it.geo!=null){
                        UserInfoManager.saveGeo(it.geo!!)
                    }
                    if (it.promotionSkuConf!=null){
                        UserInfoManager.savePromotionSkuConf(it.promotionSkuConf!!.list)
                    }
                    // The type string passed by loginOut or accountRevoke picks which success code
                    // is published.
                    when(type){
                        "loginOut"->{
                            resultLiveData.setValue(
                                ResultUiState(
                                    isSuccess = true,
                                    data = "loginOut_1"
                                ))
                        }
                        "accountRevoke"->{
                            resultLiveData.setValue(
                                ResultUiState(
                                    isSuccess = true,
                                    data = "accountRevoke_1"
                                ))
                        }
                    }
                }
            },
            error = {
                resultLiveData.setValue(
                    ResultUiState(
                        isSuccess = false,
                        data = "error"
                    ))
            }
        )
    }

    /**
     * Unlike accountRevoke, this leaves the stored access and refresh tokens unchanged and only
     * clears "hasLogin" before saving the returned token. Because user_id is read through a safe
     * call and then converted with toString, a missing id is stored as the text "null".
     */
    fun loginOut() {
        requestWithLoading(
            block = {
                NetworkApi.getApiService().logout()
            },
            success = {
                DynamicHolder.getInstance().saveBoolean("hasLogin",false)
                UserInfoManager.saveToken(it?.token!!)

                val userInfo = UserInfoManager.getUserInfo()
                userInfo?.userId =it?.userInfo?.user_id.toString()
                getUserInfo("loginOut")
            },
            error = {
                resultLiveData.setValue(
                    ResultUiState(
                        isSuccess = false,
                        data = "loginOut_0"
                    ))
            }
        )
    }
}
