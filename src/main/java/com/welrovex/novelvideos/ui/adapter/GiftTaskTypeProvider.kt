/*
 * Picks the row layout of a gift-task list from each task's iden. The rewarded-ad, watch-video and
 * follow-official identifiers get the adapter's ad, video and special types, and any other value,
 * null included, gets otherItemType.
 */
package com.welrovex.novelvideos.ui.adapter

import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class GiftTaskTypeProvider(private val adapter:GiftTaskMutiAdapter) : BaseMultiTypeDelegate<GiftTaskBean>() {

    override fun getItemType(dataList: List<GiftTaskBean>, position: Int): Int {
        var type = 0
        if ((dataList[position]as GiftTaskBean).iden=="TASK_WATCH_REWARDS_AD"){
            type=adapter.adItemType
        }else if ((dataList[position]as GiftTaskBean).iden=="TASK_WATCH_VIDEO"){
            type=adapter.videoItemType
        }else if ((dataList[position]as GiftTaskBean).iden=="TASK_FOLLOW_OFFICIAL") {
            type=adapter.specialItemType

        } else
              {
            type=adapter.otherItemType
        }
        return type
    }
}
