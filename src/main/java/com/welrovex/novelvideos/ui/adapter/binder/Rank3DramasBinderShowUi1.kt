package com.welrovex.novelvideos.ui.adapter.binder

import android.os.Bundle
import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker

/**
 * Tap on a rank entry of the older home list: logs its 1-based rank and opens the drama
 * (location "rank").
 */
class Rank3DramasBinderShowUi1(private val position: Int, private val vid: String) : (View) -> Unit {
    override fun invoke(view: View) {
        val obj: MutableMap<String, String> = mutableMapOf()
        obj["value"] = (position + 1).toString()
        EventTracker.trackEvent("a_MainPage_Rank_Click", "", obj)
        val bundle = Bundle()
        bundle.putString("vid", vid)
        bundle.putString("location", "rank")
        findNavControllerByView(view).navigateAction(R.id.action_home_video_detail, bundle)
    }
}
