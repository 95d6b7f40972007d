package com.welrovex.novelvideos.ui.adapter.binder

import android.os.Bundle
import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.response.OverCeoItemBean

/**
 * Tap on a grid card of the older home list: logs its 1-based place and opens the drama
 * (location "list2").
 */
class OverCeoBinderBindData1(private val item: OverCeoItemBean) : (View) -> Unit {
    override fun invoke(view: View) {
        val obj: MutableMap<String, String> = mutableMapOf()
        obj["value"] = (item.index + 1).toString()
        EventTracker.trackEvent("a_MainPage_List2_Click", "", obj)
        val bundle = Bundle()
        bundle.putString("vid", item.episodeInfoBean?.vid)
        bundle.putString("location", "list2")
        findNavControllerByView(view).navigateAction(R.id.action_home_video_detail, bundle)
    }
}
