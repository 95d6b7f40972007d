/*
 * Wraps two requests in requestWithLoading: one fetches the first page of ten video-flow items,
 * and the other claims a coupon prize by code. Only the coupon claim reports back to observers,
 * with one ResultUiState per attempt on couponLiveData.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.CouponPeizBean
import net.sydalor.ResultUiState

class MyViewModel01 : BaseViewModel() {

    /**
     * Set once per claim attempt. On failure, errorCode falls back to "-1" when the exception has
     * no code, and errorMsg is passed through as given.
     */
    val couponLiveData = MutableLiveData<ResultUiState<CouponPeizBean>>()

    // 请求第一页视频流，结果不做处理
    fun getVideoFlow01(){
        requestWithLoading(
            block = {
                val map = mutableMapOf<String, String>()
                map["page"] = "1"
                map["pageSize"] = "10"
                NetworkApi.getApiService().getCubeVideoFlow(map)
            },
            success = { data ->
            },
            error = { apiException ->
            }
        )
    }

    /**
     * 领取优惠券奖励
     */
    fun userKbCouponPrize(code: String) {
        // Only this request passes showDialog = true; the video-flow request leaves it at
        // requestWithLoading's default.
        requestWithLoading(
            block = {
                val map: MutableMap<String, String> = mutableMapOf()
                map["code"] = code
                NetworkApi.getApiService().claimCouponPrize(map)
            },
            success = { data ->
                couponLiveData.value = ResultUiState(isSuccess = true, data = data)
            },
            error = { apiException ->
                couponLiveData.value = ResultUiState(isSuccess = false, errorCode = apiException.errCode ?: "-1", errorMsg = apiException.errorMsg)
            },
            showDialog = true
        )
    }
}
