/*
 * Binds an email address using a verification code and publishes the server's bind data. When the
 * response carries user info, the global gold value is updated first and an event is posted on the
 * default EventBus.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import event.EventMessage
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import com.welrovex.novelvideos.data.response.BindData
import net.sydalor.ResultUiState

class VerifyEmailViewModel : BaseViewModel() {
    val emailCodeResult = MutableLiveData<ResultUiState<BindData>>()
    /**
     * Despite the name, this submits the email and code to bindMail rather than requesting a code.
     */
    fun getEmailCode(email: String?, code: String) {
        requestWithLoading({
            val map = mutableMapOf<String, String?>()
            map["email"] = email
            map["code"] = code
            NetworkApi.getApiService().bindMail(map)
        }, success = {
            it?.let {
                it.user_info?.let {
                    NetworkConfig.gold=it.gold
                    AppInfoHelper.getDefault().post(EventMessage(-1, 0))
                }
            }
            emailCodeResult.value = ResultUiState(isSuccess = true, data = it)
        }, error = {
            emailCodeResult.value =
                ResultUiState(isSuccess = false, errorCode = it.errCode, errorMsg = it.errorMsg)
        })
    }
}
