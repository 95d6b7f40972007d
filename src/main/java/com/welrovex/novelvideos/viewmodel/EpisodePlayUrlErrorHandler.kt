package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException
import com.welrovex.novelvideos.data.response.PlayerUiState

class EpisodePlayUrlErrorHandler(
    private val model: MainFragmentViewModel01
) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        // The failure state takes b() as code and a() as error; a() must be non-null here.
        model.dataLiveData.value = PlayerUiState(
            isSuccess = false,
            code = exception.b(),
            error = exception.a()!!
        )
    }
}
