package com.welrovex.novelvideos.ui.adapter

import android.view.View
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
        // Runs on the main dispatcher; the job is not tied to any lifecycle, so it is not
        // cancelled with the view.
        GlobalScope.launch(Dispatchers.Main) {
            updateEpisodeVideo(item, holder)
        }
    }
}
