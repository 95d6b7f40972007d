/*
 * Handles a tap on a top-banner page by logging click events, then opening the player screen with
 * that banner's video id and the location "topbanner".
 */
package com.welrovex.novelvideos.ui.adapter.binder

import android.os.Bundle
import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.vpbanner.BannerViewPager
import com.welrovex.novelvideos.data.response.XBannerBean
import com.welrovex.novelvideos.ui.adapter.newbinder.BannerItems

class BannerClickListener(val banner: BannerViewPager) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(bannerView: View, position: Int) {
        // Logs the position as 1-based, so the first page sends "1".
        EventTracker.trackEvent("a_MainPage_TopBanner_Click", "jthg2n", linkedMapOf("value" to (position + 1).toString()))
        // Only the first ten positions also log their own entry from EventTracker.topBannerEvents.
        if (position < 10) {
            val list = EventTracker.topBannerEvents
            EventTracker.trackEvent(list[position].topbanner_click_fb, list[position].topbanner_click_ad)
        }
        banner.findNavControllerByView().navigateAction(
            R.id.action_to_playerFragment,
            Bundle().apply {
                // BannerItems.items at the same position must hold an XBannerBean, or the cast
                // throws; a null vid is sent as an empty string.
                putString("vid", (BannerItems.items[position] as XBannerBean).vid ?: "")
                putString("location", "topbanner")
            }
        )
    }
}
