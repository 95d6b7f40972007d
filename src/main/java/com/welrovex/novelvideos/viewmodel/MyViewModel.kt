/*
 * Claims a coupon prize by code and reports the outcome to observers through couponPrizeLiveData
 * as a ResultUiState.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import net.sydalor.ResultUiState

class MyViewModel : BaseViewModel() {
    val couponPrizeLiveData = MutableLiveData<ResultUiState<Any>>()

    /**
     * 领取优惠券奖励
     */
    fun userKbCouponPrize(code: String) {
        requestWithLoading({
            val params = mutableMapOf<String, String>()
            params["code"] = code
            NetworkApi.getApiService().claimCouponPrize(params)
        }, {
            // Success and failure both set the same LiveData, so observers branch on the first
            // flag; failures carry errCode and errorMsg.
            couponPrizeLiveData.value = ResultUiState(true, data = it)
        }, {
            couponPrizeLiveData.value = ResultUiState(
                false, errorCode = it.errCode, errorMsg = it.errorMsg
            )
        }, true)
    }

}
