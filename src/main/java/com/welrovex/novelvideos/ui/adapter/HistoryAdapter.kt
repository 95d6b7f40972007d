/*
 * Binds watch-history rows: it loads the thumbnail with Glide and fills in the title,
 * episode-count text and watched-episode label. Tapping anywhere on the row opens the player
 * screen for that video, passing "recent" as the location.
 */
package com.welrovex.novelvideos.ui.adapter

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.AppRequestBuilder
import com.welrovex.novelvideos.app.util.common.AppRequestManager
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.util.ViewExt

class HistoryAdapter(layoutResId: Int, data: MutableList<EpisodeInfoBean>?) :
    BaseQuickAdapter<EpisodeInfoBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean) {
        // Glide is tied to the application context, so the load follows the app's lifecycle rather
        // than a screen's. skipMemoryCache makes each bind skip Glide's memory cache.
        Glide.with(AppContextHolder.appContext()).load(item.thumb)
            .placeholder(R.drawable.shape_placeholder)
            .downsample(DownsampleStrategy.DEFAULT)
            .skipMemoryCache(true)
            .transform(CenterCrop())
            .into(holder.getView<ImageView>(R.id.img_pic))


        holder.getView<LangTextView>(R.id.tv_title).text = item.name
        // When every episode is published, the first format gets one number. Otherwise 12
        // published of 40 fills the second format with "12" and "40".
        if(item.publishCount==item.total_episode_number){
            holder.getView<LangTextView>(R.id.tv_episodes).text = String.format(AppContextHolder.appContext().getString(R.string.play_choose_ep_update01), item.publishCount.toString())
        }else{
            holder.getView<LangTextView>(R.id.tv_episodes).text = String.format(AppContextHolder.appContext().getString(R.string.play_choose_ep_update02), item.publishCount.toString(), item.total_episode_number.toString())
        }

        holder.getView<LangTextView>(R.id.tv_tag1).text = String.format(AppContextHolder.appContext().getString(R.string.fragment_history_watched), item.dramaNum.toString())

        ViewExt.clickWithFilter(holder.itemView) {
            it.findNavControllerByView()
                .navigateAction(R.id.action_to_playerFragment, Bundle().apply {
                    // A null vid is sent as an empty string, so the key is always present in the
                    // Bundle.
                    putString("vid", item.vid ?: "")
                    putString("location","recent")
                })
        }
    }
}
