/*
 * Binds each EpisodeInfoBean row by loading its thumb into the cover image through Glide, with a
 * placeholder shape shown until the image arrives, and by setting the title from name. The base
 * adapter gets layout id 0 and no initial data.
 */
package com.welrovex.novelvideos.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.app.util.ViewExt

class RankDramaAdapter protected constructor() : BaseQuickAdapter<EpisodeInfoBean, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean) {
        Glide.with(App.instance!!).load(item.thumb).placeholder(R.drawable.shape_placeholder).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.getView<LangTextView>(R.id.tv_title).text = item.name
        ViewExt.clickWithFilter(holder.itemView) {
        }
    }
}
