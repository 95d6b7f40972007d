/*
 * Binds episode tiles in an episode picker. Each tile shows a cover, an episode-number badge and,
 * for episodes not yet playable, a lock icon with an optional price and discount. The tile for the
 * episode currently held by EpisodeManager is highlighted. Visibility, paint flags and colors are
 * set in every branch, so a recycled holder does not keep another episode's state.
 */
package com.welrovex.novelvideos.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder as AppContextProvider
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.AppRequestManager
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import app.playsession.EpisodeManager
import com.welrovex.novelvideos.app.util.ViewExt

class ChooseDialogAdapter(layoutResId: Int, list: MutableList<EpisodeInfoBean>?) :
    BaseQuickAdapter<EpisodeInfoBean, BaseViewHolder>(layoutResId, list) {
    protected override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean) {
        // The highlight shows when the manager's dramaNum plus one equals the item's dramaNum. For
        // example, a manager value of 2 highlights the tile numbered 3.
        if(EpisodeManager.getInstance().dramaNum+1==item.dramaNum){
            if(holder.adapterPosition==0){

            }
            holder.getView<ConstraintLayout>(R.id.clt_select).visibility = View.VISIBLE
        }else{
            holder.getView<ConstraintLayout>(R.id.clt_select).visibility = View.GONE
        }
        Glide.with(AppContextProvider.getContext()).load(item.thumb).placeholder(R.drawable.shape_placeholder).into(holder.getView<ImageView>(R.id.img_cover))
        // play == 0 marks a locked episode. A positive price shows the price text and the dim
        // mask. A zero price hides both, but the lock icon below is still shown.
        if (item.play == 0) {
            if (item.price > 0) {
                holder.getView<LangTextView>(R.id.tv_lock_tip).visibility = View.VISIBLE
                holder.getView<LangTextView>(R.id.tv_lock_tip).text = String.format(AppContextProvider.getContext().getString(R.string.fragment_my_t_currency), item.price.toString())
                holder.getView<View>(R.id.stv_lock_mask).visibility = View.VISIBLE
            } else {
                holder.getView<LangTextView>(R.id.tv_lock_tip).visibility = View.GONE
                holder.getView<View>(R.id.stv_lock_mask).visibility = View.GONE
            }
            //查看原价是否有折扣价格 有折扣价格替换普通价格显示折扣，并将普通价格进行删除线标记
            if (item.discountPrice > 0) {
              // Strike-through is added to the existing paint flags; the original text colors are
              // kept so a recycled holder can restore them.
              val lockTip = holder.getView<LangTextView>(R.id.tv_lock_tip)
              // The original text colors are saved only on the first discounted bind. A later bind
              // therefore never replaces them with the gray set on the next lines.
              if (lockTip.getTag(R.id.tv_lock_tip) == null) lockTip.setTag(R.id.tv_lock_tip, lockTip.textColors)
              // A discounted price strikes through and grays the regular price, while the discount
              // price is shown beside it.
              lockTip.paint.flags = lockTip.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
               lockTip.setTextColor(Color.parseColor("#BBBBBB"))
              holder.getView<LangTextView>(R.id.discount_price_tv).visibility = View.VISIBLE
                holder.getView<LangTextView>(R.id.discount_price_tv).text = String.format(AppContextProvider.getContext().getString(R.string.fragment_play_coin), item.discountPrice.toString())
            } else {
                val lockTip = holder.getView<LangTextView>(R.id.tv_lock_tip)
                // Clearing only the strike-through bit leaves the other paint flags intact. The
                // saved colors are restored if present, and invalidate forces a redraw, since
                // changing paint flags alone does not.
                lockTip.paint.flags = lockTip.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                (lockTip.getTag(R.id.tv_lock_tip) as? ColorStateList)?.let { lockTip.setTextColor(it) }
                lockTip.invalidate()
                holder.getView<LangTextView>(R.id.discount_price_tv).visibility = View.GONE
            }
            holder.getView<ImageView>(R.id.iv_lock_icon).visibility = View.VISIBLE
        } else {
            // A playable episode hides every lock element, including the discount text.
            holder.getView<ImageView>(R.id.iv_lock_icon).visibility = View.GONE
            holder.getView<View>(R.id.stv_lock_mask).visibility = View.GONE
            holder.getView<LangTextView>(R.id.tv_lock_tip).visibility = View.GONE
            holder.getView<LangTextView>(R.id.discount_price_tv).visibility = View.GONE

        }

        // An alpha of 204 out of 255 draws the badge background at about 80% opacity.
        holder.getView<LangTextView>(R.id.stv_episode_num).background.alpha = 204
        holder.getView<LangTextView>(R.id.stv_episode_num).text = String.format(AppContextProvider.getContext().getString(R.string.fragment_find_video_item_bottom_episodes_title), item.dramaNum)
        ViewExt.clickWithFilter(holder.getView<View>(R.id.card)) {
            javaClass
        }



    }

}
