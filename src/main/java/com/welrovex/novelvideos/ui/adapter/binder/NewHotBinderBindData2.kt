package com.welrovex.novelvideos.ui.adapter.binder

import android.os.Bundle
import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.response.NewHotItemBean

/**
 * Tap on a "new and hot" card of the older home list: logs its 1-based place and opens the drama
 * (location "hot").
 */
class NewHotBinderBindData2(private val item: NewHotItemBean) : (View) -> Unit {
    override fun invoke(view: View) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["value"] = (item.index + 1).toString()
        EventTracker.trackEvent("a_MainPage_Hot_Click", "", map)
        val bundle = Bundle()
        bundle.putString("vid", item.episodeInfoBean?.vid)
        bundle.putString("location", "hot")
        findNavControllerByView(view).navigateAction(R.id.action_home_video_detail, bundle)
    }
}
