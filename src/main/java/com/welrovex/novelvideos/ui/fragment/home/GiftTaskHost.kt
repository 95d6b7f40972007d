package com.welrovex.novelvideos.ui.fragment.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welrovex.novelvideos.data.response.GiftTaskBean

/**
 * What DynamicHolder's gift-task close callback (type 8) reads from the gift tab: the task list
 * adapter and the duration, in seconds, of the watched task.
 */
interface GiftTaskHost {
    fun getTaskAdapter(): BaseQuickAdapter<GiftTaskBean, *>

    val taskDuration: Int
}
