/*
 * Sends a verification code to an email address. getEmailCode runs the sendMail call through
 * requestWithLoading and passes the address as the only "email" entry of the request map.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.free.baselib.callback.livedata.event.EventLiveData
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import net.sydalor.ResultUiState

class BindEmailViewModel : BaseViewModel() {

    val emailCodeState = MutableLiveData<ResultUiState<Any?>>()
    /**
     * The resend countdown; null until the page sets one.
     */
    var countDownTimer: CountDownHelper? = null
    val messageEvent = EventLiveData<Any?>()

    fun getEmailCode(email : String) {
        requestWithLoading(
            {
                val params = mutableMapOf<String, String>()
                // The address is not checked here, so an empty or malformed string is sent to the
                // server as given.
                params["email"] = email
                NetworkApi.getApiService().sendMail(params)
            }, success = {

            }, error = {

            }
        )

    }

}
