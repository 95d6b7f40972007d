/*
 * On a failed request, sets the shared DspDataState singleton's status to 2 and clears its stored
 * dspData.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException
import com.welrovex.novelvideos.app.util.DspDataState as DspDataCache

/**
 * 错误处理器
 */
object AttVid01ErrorHandler : (AppException) -> Unit {
    override fun invoke(param: AppException) {
        DspDataCache.getInstance().status = 2
        DspDataCache.getInstance().dspData = null
    }
}
