package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.data.response.DspData
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import dsp.DspDataCache
import event.EventMessage

/**
 * 成功处理器
 */
object AttVid01SuccessHandler : (DspData?) -> Unit {
    override fun invoke(param: DspData?) {
        // Null responses leave the cache untouched and post no event.
        param?.let {
            DspDataCache.getInstance().loadState = 2
            DspDataCache.getInstance().dspData = it
            // sticky post: keep the event for later subscribers, then deliver it
            val bus = AppInfoHelper.getDefault()
            val event = EventMessage(29)
            // The event is stored under the EventMessage class key before posting, so a subscriber
            // registering in between still finds it.
            synchronized(bus.stickyEvents) {
                bus.stickyEvents.put(EventMessage::class.java, event)
            }
            bus.post(event)
        }
    }
}
