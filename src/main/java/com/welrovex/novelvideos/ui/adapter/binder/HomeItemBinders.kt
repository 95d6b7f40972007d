/*
 * Fills home-list rows for the new-releases, over-CEO and rank sections, and holds the adapter
 * references that posted row work reads. Each bind method casts the generic HomeItemBean to its
 * row subtype and uses the default typeface for English and monospace for other languages. It
 * loads images through Glide with the application context and a placeholder. It then passes the
 * row's click target to ViewExt.clickWithFilter with a handler built from the bean or holder.
 * bindNewHot also posts a BindingRunnable, so the description's line cap is set after the title is
 * laid out.
 */
package com.welrovex.novelvideos.ui.adapter.binder

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.NewHotItemBean
import com.welrovex.novelvideos.data.response.OverCeoItemBean
import com.welrovex.novelvideos.data.response.RankItemBean
import com.welrovex.novelvideos.ui.adapter.GiftTaskMutiAdapter
import com.welrovex.novelvideos.ui.adapter.HomeRecyclerAdapter
import com.welrovex.novelvideos.app.util.ViewExt

object HomeItemBinders {

    /**
     * BindingRunnable reads this shared adapter to flag type-9 items and refresh the rows after
     * them, so it must be set before such a runnable runs or that branch does nothing.
     */
    var homeAdapter: HomeRecyclerAdapter? = null

    var giftTaskAdapter: GiftTaskMutiAdapter? = null

    /**
     * 新剧上新
     */
    fun bindNewHot(holder: BaseViewHolder, item: HomeItemBean) {
        // The item must be a NewHotItemBean, or this cast throws ClassCastException; the same rule
        // holds for the casts in the other bind methods.
        val itemBean = item as NewHotItemBean
        if (NetworkConfig.language == "en") holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.MONOSPACE
        holder.getView<LangTextView>(R.id.tv_title).text = itemBean.episodeInfoBean?.name

        // Posted after the title text is set, so BindingRunnable type 1 reads the title's real
        // line count when it chooses tv_desc's maxLines.
        holder.getView<LangTextView>(R.id.tv_title).post(BindingRunnable(holder, 1))

        holder.getView<LangTextView>(R.id.tv_count).text = String.format(AppContextHolder.getApp().getString(R.string.fragment_search_have_seen), itemBean.episodeInfoBean?.videoHotNum.toString())

        if (NetworkConfig.language == "en") holder.getView<LangTextView>(R.id.tv_desc).typeface = Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_desc).typeface = Typeface.MONOSPACE
        holder.getView<LangTextView>(R.id.tv_desc).text = itemBean.episodeInfoBean?.videoDetails

        // Uses the horizontal thumbnail without transformation, unlike the circle-cropped covers
        // in the over-CEO and rank rows.
        Glide.with(AppContextHolder.getApp()).load(itemBean.episodeInfoBean?.thumb_horizontal).placeholder(R.drawable.shape_placeholder)
            .dontTransform().into(holder.getView(R.id.iv_cover))
        if (NetworkConfig.language == "en") holder.getView<TextView>(R.id.bt_play).typeface = Typeface.DEFAULT
        else holder.getView<TextView>(R.id.bt_play).typeface = Typeface.MONOSPACE
        ViewExt.clickWithFilter(holder.itemView, NewHotBinderBindData2(itemBean))
    }

    fun bindOverCeo(holder: BaseViewHolder, item: HomeItemBean) {
        val itemBean = item as OverCeoItemBean
        if (NetworkConfig.language == "en") holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.MONOSPACE
        holder.getView<LangTextView>(R.id.tv_title).text = itemBean.episodeInfoBean?.name
        Glide.with(AppContextHolder.getApp()).load(itemBean.episodeInfoBean?.thumb).placeholder(R.drawable.shape_placeholder)
            .dontTransform().circleCrop().into(holder.getView(R.id.iv_cover))
        ViewExt.clickWithFilter(holder.itemView, OverCeoBinderBindData1(itemBean))
    }

    /**
     * 排行榜 view
     */
    fun bindRank(holder: BaseViewHolder, item: HomeItemBean) {
        val itemBean = item as RankItemBean
        if (NetworkConfig.language == "en") holder.getView<LangTextView>(R.id.tv_more).typeface = Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_more).typeface = Typeface.MONOSPACE
        // When isFirstLoad is set, this shows the collapse label with the up arrow; otherwise it
        // shows the expand label with the down arrow. The collapse state matches what
        // BindingRunnable's default branch sets.
        if (NetworkConfig.isFirstLoad) {
            holder.getView<LangTextView>(R.id.tv_more).text = (AppContextHolder.getApp().getString(R.string.fragment_home_rank_collapse_title))
            holder.getView<ImageView>(R.id.img_action).setImageResource(R.mipmap.home_rank_up)
        } else {
            holder.getView<LangTextView>(R.id.tv_more).text = (AppContextHolder.getApp().getString(R.string.fragment_home_rank_expand_title))
            holder.getView<ImageView>(R.id.img_action).setImageResource(R.mipmap.home_rank_down)
        }
        // The click handler receives the whole holder rather than the bean.
        ViewExt.clickWithFilter(holder.getView<View>(R.id.ll_show_more), RankDramaBottomBinderBindData1(holder))
    }

    /**
     * 设置排行榜展示ui样式
     */
    fun showRankItem(
        rankView: ConstraintLayout, shapeView: ImageView, title: LangTextView, tv_rank: LangTextView,
        thumb: String, name: String, position: Int, vid: String
    ) {
        // Made visible on every call, so callers need only this method to show a rank slot.
        rankView.visibility = View.VISIBLE
        Glide.with(AppContextHolder.getApp()).load(thumb).placeholder(R.drawable.shape_placeholder)
            .dontTransform().circleCrop().into(shapeView)
        if (NetworkConfig.language == "en") title.typeface = Typeface.DEFAULT
        else title.typeface = Typeface.MONOSPACE
        title.text = name
        // Every badge starts as icon_home_rank4, and positions 0 to 2 override it, so a reused
        // view never keeps a top-three badge. For example, position 5 shows rank4 with the text
        // "6", and position 0 shows rank1 with "1".
        tv_rank.setBackground(AppContextHolder.getApp().getResources().getDrawable(R.mipmap.icon_home_rank4))
        when (position) {
            0 -> tv_rank.setBackground(AppContextHolder.getApp().getResources().getDrawable(R.mipmap.icon_home_rank1))
            1 -> tv_rank.setBackground(AppContextHolder.getApp().getResources().getDrawable(R.mipmap.icon_home_rank2))
            2 -> tv_rank.setBackground(AppContextHolder.getApp().getResources().getDrawable(R.mipmap.icon_home_rank3))
        }
        tv_rank.text = ((position + 1).toString())
        // The click handler gets the zero-based position and the video id.
        ViewExt.clickWithFilter(rankView, Rank3DramasBinderShowUi1(position, vid))
    }
}
