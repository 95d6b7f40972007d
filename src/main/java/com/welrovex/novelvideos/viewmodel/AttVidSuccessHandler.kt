/*
 * On success, stores the received DspData in the shared DspDataState with status 2, then posts a
 * non-sticky EventMessage(28) on the default EventBus.
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.data.response.DspData
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import com.welrovex.novelvideos.app.util.DspDataState as DspDataCache
import event.EventMessage

/**
 * 成功处理器
 */
object AttVidSuccessHandler : (DspData?) -> Unit {
    override fun invoke(param: DspData?) {
        // A null result is ignored, leaving state and subscribers untouched.
        param?.let {
            DspDataCache.getInstance().status = 2
            DspDataCache.getInstance().dspData = it
            AppInfoHelper.getDefault().post(EventMessage(28))
        }
    }
}
