package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException
import dsp.DspDataCache

/**
 * 错误处理器
 */
object AttVidErrorHandler : (AppException) -> Unit {
    override fun invoke(param: AppException) {
        // loadState 2 is the same as on success, so only a null dspData marks failure.
        DspDataCache.getInstance().loadState = 2
        DspDataCache.getInstance().dspData = null
    }
}
