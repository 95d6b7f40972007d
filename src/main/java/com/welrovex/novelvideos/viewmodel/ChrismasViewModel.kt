/*
 * Claims the Christmas coin bonus and publishes the outcome through rewardState. sendCoinBonus
 * runs claimChristmasCoinBonus under requestWithLoading and turns success or error into a
 * ResultUiState.
 */
package com.welrovex.novelvideos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.data.response.ChrismasReward
import net.sydalor.ResultUiState

class ChrismasViewModel  : BaseViewModel() {

    val rewardState = MutableLiveData<ResultUiState<ChrismasReward>>()
    fun sendCoinBonus() {
        requestWithLoading(
            {
                NetworkApi.getApiService().claimChristmasCoinBonus(  )
            }, success = { result ->
                if(result != null){
                     rewardState.value = ResultUiState(isSuccess = true, data = result)
                }
            }, error = {
                rewardState.value = ResultUiState(isSuccess = false)
            },
        )
    }

}
