package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException
import com.welrovex.novelvideos.data.response.PlayerUiState

class EpisodePlayUrlErrorHandler(
    private val model: PlayerViewModel
) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        // The failure state takes the error code and message of the exception.
        model.playUrlState.value = PlayerUiState(
            isSuccess = false,
            errorCode = exception.errCode,
            errorMsg = exception.errorMsg
        )
    }
}
