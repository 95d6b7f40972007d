/*
 * Failure handler for the attVid request: marks the shared DspDataState with status 2 and drops
 * any stored dspData.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException
import com.welrovex.novelvideos.app.util.DspDataState as DspDataCache

/**
 * 错误处理器
 */
object AttVidErrorHandler : (AppException) -> Unit {
    override fun invoke(param: AppException) {
        DspDataCache.getInstance().status = 2
        DspDataCache.getInstance().dspData = null
    }
}
