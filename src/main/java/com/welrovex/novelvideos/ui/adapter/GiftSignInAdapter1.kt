/*
 * Binds SignDayBean items into gift_sign_layout1 cells. Each bind first resets the cell to a plain
 * default look. It then adjusts the background, overlay, check mark, colours and date text
 * according to the item's is_today and status values. Those two flags select one of four looks.
 * Today's cell gets its own background and the today label.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.SignDayBean
import appcontext.AppContextHolder.appContext

import java.util.ArrayList

/**
 * The list is optional and defaults to null. It is handed unchanged to BaseQuickAdapter.
 */
class GiftSignInAdapter1(list: ArrayList<SignDayBean>? = null) :
    BaseQuickAdapter<SignDayBean, BaseViewHolder>(R.layout.gift_sign_layout1, list) {
    /**
     * Holders are reused across positions, so every view this method may change is first set to a
     * default. That way, no state from a previously bound item survives.
     */
    public override fun convert(holder: BaseViewHolder, item: SignDayBean) {
        // Default look: plain background, no overlay, no check mark, "+gold" title and a formatted
        // day label.
        holder.getView<RelativeLayout>(R.id.rlt_mc).setVisibility(View.GONE)
        holder.getView<ConstraintLayout>(R.id.clt_bg)
            .setBackgroundResource(R.drawable.gift_sign_normal_bg)
        holder.getView<ImageView>(R.id.img_today_correct).setVisibility(View.GONE)
        holder.getView<LangTextView>(R.id.tv_title).text = "+" + item.gold
        holder.getView<LangTextView>(R.id.tv_title).setTextColor(
            appContext().getResources().getColor(R.color._454444)
        )
        // Formats the day into the sign-day text and shows it in tv_date
        holder.getView<LangTextView>(R.id.tv_date).text = String.format(appContext().getString(R.string.fragment_gift_sign_day), item.day)
        holder.getView<LangTextView>(R.id.tv_date).setTextColor(
            appContext().getResources().getColor(R.color._CDCDCD)
        )
        // Only is_today values 0 and 1 are handled. Any other value keeps the defaults set above.
        if (item.is_today == 0) {
            if (item.status == 0) {
                holder.getView<ConstraintLayout>(R.id.clt_bg)
                    .setBackgroundResource(R.drawable.gift_sign_normal_bg)
                holder.getView<RelativeLayout>(R.id.rlt_mc).setVisibility(View.GONE)
                holder.getView<ImageView>(R.id.img_today_correct).setVisibility(View.GONE)
                holder.getView<LangTextView>(R.id.tv_date).setTextColor(
                    appContext().getResources().getColor(R.color._CDCDCD)
                )
                holder.getView<LangTextView>(R.id.tv_title).setTextColor(
                    appContext().getResources().getColor(R.color._454343)
                )
            } else {
                holder.getView<ConstraintLayout>(R.id.clt_bg)
                    .setBackgroundResource(R.drawable.gift_sign_normal_bg)
                // A non-today item with nonzero status is the only case that shows the rlt_mc
                // overlay.
                holder.getView<RelativeLayout>(R.id.rlt_mc).setVisibility(View.VISIBLE)
                holder.getView<ImageView>(R.id.img_today_correct).setVisibility(View.GONE)
                holder.getView<LangTextView>(R.id.tv_date).setTextColor(
                    appContext().getResources().getColor(R.color._CDCDCD)
                )
                holder.getView<LangTextView>(R.id.tv_title).setTextColor(
                    appContext().getResources().getColor(R.color._454343)
                )
            }
        } else if (item.is_today == 1) {
            if (item.status == 0) {
                // Today with status 0 gets the today background, white date and title text, and no
                // check mark.
                holder.getView<ConstraintLayout>(R.id.clt_bg)
                    .setBackgroundResource(R.drawable.gift_sign_normal_today_bg)
                holder.getView<RelativeLayout>(R.id.rlt_mc).setVisibility(View.GONE)
                holder.getView<ImageView>(R.id.img_today_correct).setVisibility(View.GONE)
                holder.getView<LangTextView>(R.id.tv_date).setTextColor(
                    appContext().getResources().getColor(R.color.white)
                )
                // This replaces the formatted day label set earlier, so today's cell never shows
                // its day number.
                holder.getView<LangTextView>(R.id.tv_date)
                    .setText(appContext().getString(R.string.today))
                holder.getView<LangTextView>(R.id.tv_title).setTextColor(
                    appContext().getResources().getColor(R.color.white)
                )
            } else {
                // Trace: is_today 1, status 1, gold 20 gives the today background, a visible check
                // mark, the today label in _CDCDCD, and "+20" in white.
                holder.getView<ConstraintLayout>(R.id.clt_bg)
                    .setBackgroundResource(R.drawable.gift_sign_normal_today_bg)
                holder.getView<RelativeLayout>(R.id.rlt_mc).setVisibility(View.GONE)
                // This is the only case where img_today_correct becomes visible.
                holder.getView<ImageView>(R.id.img_today_correct).setVisibility(View.VISIBLE)
                holder.getView<LangTextView>(R.id.tv_date).setTextColor(
                    appContext().getResources().getColor(R.color._CDCDCD)
                )
                holder.getView<LangTextView>(R.id.tv_date)
                    .setText(appContext().getString(R.string.today))
                // This sets the same "+gold" text already assigned during the reset, so the shown
                // text does not change.
                holder.getView<LangTextView>(R.id.tv_title).text = "+" + item.gold
                holder.getView<LangTextView>(R.id.tv_title).setTextColor(
                    appContext().getResources().getColor(R.color.white)
                )
            }
        }
    }
}
