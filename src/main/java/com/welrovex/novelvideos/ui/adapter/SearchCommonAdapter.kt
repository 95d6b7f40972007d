/*
 * Binds a ranked list of episodes: a center-cropped cover with 8dp rounded corners, the title, an
 * all-episodes count, and a numbered rank badge. The caller supplies the layout id, and that
 * layout must contain the rank_iv, rank_title, rank_num and rank_tag_iv views. The badge art and
 * number come only from the holder's adapter position, not from the item.
 */
package com.welrovex.novelvideos.ui.adapter

import android.widget.ImageView
import appcontext.AppContextHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.bumptech.glide.load.MultiTransformation

class SearchCommonAdapter(i: Int, list: MutableList<EpisodeInfoBean>?) : BaseQuickAdapter<EpisodeInfoBean, BaseViewHolder>(i, list) {
    override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean) {
        item.run {
            Glide.with(AppContextHolder.getContext())
                .load(item.thumb)
                .placeholder(R.drawable.shape_placeholder)
                // Cropped to fill, with the 8dp corners the home banners use.
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.dp_8))))
                .skipMemoryCache(true)
                .into(holder.getView<ImageView>(R.id.rank_iv))

            holder.getView<LangTextView>(R.id.rank_title).setText(name)
            // total_episode_number is passed as a String, so the placeholder in
            // fragment_history_all_episodes has to take a string argument.
            holder.getView<LangTextView>(R.id.rank_num).text = String.format(AppContextHolder.getContext().getString(R.string.fragment_history_all_episodes), total_episode_number.toString())

            // The default rank4 art is set first so that a recycled holder which once showed a
            // top-three badge loses it; positions 0, 1 and 2 then switch to rank1, rank2 and
            // rank3.
            holder.getView<LangTextView>(R.id.rank_tag_iv).setBackground(AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank4))
            if(holder.adapterPosition == 0){
                holder.getView<LangTextView>(R.id.rank_tag_iv).setBackground(AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank1))
            }else if(holder.adapterPosition == 1){
                holder.getView<LangTextView>(R.id.rank_tag_iv).setBackground(AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank2))
            }else if(holder.adapterPosition == 2){
                holder.getView<LangTextView>(R.id.rank_tag_iv).setBackground(AppContextHolder.getContext().resources.getDrawable(R.mipmap.icon_home_rank3))
            }

            // The badge text is 1-based: position 0 shows 1, and position 5 shows 6 on the rank4
            // art.
            holder.getView<LangTextView>(R.id.rank_tag_iv).setText((holder.adapterPosition+1).toString())


        }
    }
}
