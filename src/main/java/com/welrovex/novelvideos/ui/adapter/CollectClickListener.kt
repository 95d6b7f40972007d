/*
 * Handles a tap on the collect control of a short-video item by sending the episode to the player
 * fragment's view model as a like request, with the view holder as the callback for the result.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.data.response.EpisodeInfoBean

class CollectClickListener(
    private val adapter: Tiktok2Adapter,
    private val item: EpisodeInfoBean?,
    private val callback: TikTokViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns early on a second tap on item_home_collect within the click interval.
        if (ViewExt.isFastClick(R.id.item_home_collect)) {
            return
        }
        // Without an adapter listener there is no player fragment to reach, so the tap does
        // nothing.
        val helper = adapter.listener ?: return
        if (item?.vid == null || item.id == null) {
            return
        }
        val dramaNum = item.dramaNum
        helper.playerFragment.viewModel.userVideoPraise(
            item,
            item.vid!!,
            item.id,
            dramaNum.toString(),
            callback,
            ""
        )
    }


}
