/*
 * Binds each SignDayBean into a sign-in day cell, filling a formatted day label and a "+gold"
 * title. When status is 0, the icon is picked from the item's icon string. Any other status
 * replaces the title with the received text in grey and shows the completion image.
 */
package com.welrovex.novelvideos.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.SignDayBean
import appcontext.AppContextHolder.appContext

class GiftSignInAdapter protected constructor() :
    BaseQuickAdapter<SignDayBean, BaseViewHolder>(0, null) {
    /**
     * Called by BaseQuickAdapter for each bound item.
     */
    public override fun convert(holder: BaseViewHolder, item: SignDayBean) {
        // Formats the day into the tip text and shows it in tv_date
        holder.getView<LangTextView>(
                R.id.tv_date
            ).text = String.format(appContext().getString(R.string.gift_day_tip), item.day)
        // For example, gold 10 shows "+10".
        holder.getView<LangTextView>(R.id.tv_title).text = "+" + item.gold
        // The red colour is set on every bind, so a recycled cell that showed the grey received
        // state goes back to red.
        holder.getView<LangTextView>(R.id.tv_title).setTextColor(
            appContext().getResources().getColor(R.color._FC3E3A))
        if (item.status == 0) {
            // An icon other than "coin" or "gift" sets no image, so the cell keeps whatever image
            // it had before.
            if (item.icon == "coin") {
                holder.getView<ImageView>(R.id.img_placeholder)
                    .setImageResource(R.mipmap.gift_sign_k_coin)
            } else if (item.icon == "gift") {
                holder.getView<ImageView>(R.id.img_placeholder)
                    .setImageResource(R.mipmap.gift_sign_gift)
            }
        } else {
        // This overwrites the "+gold" text set above, so a received day does not show its amount.
        holder.getView<LangTextView>(R.id.tv_title).setText(appContext().getString(R.string.fragment_gift_received))
        holder.getView<LangTextView>(R.id.tv_title).setTextColor(
            appContext().getResources().getColor(R.color._7A7A7A))
            holder.getView<ImageView>(R.id.img_placeholder)
                .setImageResource(R.mipmap.sign_complete)
        }
    }
}
