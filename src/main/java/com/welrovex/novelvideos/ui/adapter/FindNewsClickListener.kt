/*
 * Wires a like button in FindNewsVideoAdapter1 to a server request. The click starts a coroutine
 * on the main thread, which sends the clip's ids and then rewrites the holder's heart image and
 * count from the response.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.data.response.EpisodeNewInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FindNewsClickListener(
    private val item: EpisodeNewInfoBean,
    private val holder: FindNewsVideoAdapter1.ViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The coroutine runs in GlobalScope, so it is not tied to the lifetime of the holder or
        // the screen.
        GlobalScope.launch(Dispatchers.Main) {
            updateEpisodeVideo(item, holder)
        }
    }
}

/**
 * Toggles the like of the clip on the server, then shows the returned state and count on the
 * holder (as the like button of FindNewsVideoAdapter1 does). A failed request leaves both as they
 * are.
 */
suspend fun updateEpisodeVideo(item: EpisodeNewInfoBean, holder: FindNewsVideoAdapter1.ViewHolder) {
    runCatching {
        NetworkApi.getApiService().praiseVideo(
            mutableMapOf(
                "vid" to (item.vid ?: ""),
                "drama_id" to (item.drama_id ?: ""),
                "drama_num" to (item.dramaNum ?: "")
            )
        )
    }.onSuccess { response ->
        if (response.isSucces()) {
            response.data?.let {
                holder.loveImage.setImageResource(
                    if (it.praiseStatus == "1") R.mipmap.find_love_selected else R.mipmap.find_love_unselect
                )
                val amount = it.praiseCnt ?: 0
                // For example, 12345 goes to formatCount(12.345) plus "k" and 150000 goes to
                // formatCount(15.0) plus "w". Below 10000, or from 99,990,000 up, the plain number
                // is shown.
                holder.countText.text = when {
                    amount >= 10000 && amount < 100000 -> ViewExt.formatCount(amount * 1.0f / 1000) + "k"
                    amount >= 100000 && amount < 9999 * 10000 -> ViewExt.formatCount(amount * 1.0f / 10000) + "w"
                    else -> amount.toString()
                }
            }
        }
    }
}
