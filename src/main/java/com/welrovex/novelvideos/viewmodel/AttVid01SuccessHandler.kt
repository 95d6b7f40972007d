package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.data.response.DspData
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import com.welrovex.novelvideos.app.util.DspDataState as DspDataCache
import event.EventMessage

/**
 * 成功处理器
 */
object AttVid01SuccessHandler : (DspData?) -> Unit {
    override fun invoke(param: DspData?) {
        // Null responses leave the cache untouched and post no event.
        param?.let {
            DspDataCache.getInstance().status = 2
            DspDataCache.getInstance().dspData = it
            // sticky post: keep the event for later subscribers, then deliver it
            val bus = AppInfoHelper.getDefault()
            val event = EventMessage(29)
            // postSticky stores the event under the EventMessage class key before posting, so a
            // subscriber registering in between still finds it.
            bus.postSticky(event)
        }
    }
}
