/*
 * Shows recently watched RecentBean entries as cards through BaseQuickAdapter, which calls convert
 * once for each bound row with its holder and item. Each bind sets the title and loads the cover
 * with Glide, centre-cropped behind a placeholder. It then fills the progress bar and attaches a
 * click filter that logs a tracking event and opens the player with the item's vid.
 */
package com.welrovex.novelvideos.ui.adapter

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.RecentBean
import com.welrovex.novelvideos.app.util.ViewExt

class HomeHisAdapter protected constructor() : BaseQuickAdapter<RecentBean, BaseViewHolder>(0) {


    override fun convert(holder: BaseViewHolder, item: RecentBean) {
        holder.getView<LangTextView>(R.id.tv_name).text = item.name
        Glide.with(App.instance!!)
            .load(item.thumb)
            .placeholder(R.drawable.shape_placeholder)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.iv_cover))
        // A missing watch_percentage resets the bar to 0, so a recycled holder does not keep the
        // progress of the row it showed before.
        if (item.watch_percentage != null) {
            holder.getView<ProgressBar>(R.id.home_progress)
                .setProgress((item.watch_percentage!!).toInt())
        } else {
            holder.getView<ProgressBar>(R.id.home_progress).setProgress(0)
        }
        ViewExt.clickWithFilter(holder.itemView) {
            val bundle = Bundle()
            EventTracker.trackEvent(
                "a_MainPage_Recent_Click", "7az0zk", mutableMapOf(
                    "value" to (holder.adapterPosition + 1).toString()
                )
            )
            bundle.putString("vid", item.vid.toString())
            it.findNavControllerByView().navigateAction(R.id.action_to_playerFragment, bundle)
        }

    }


    /**
     * Both detach overrides only delegate to the base adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }


    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }


}
