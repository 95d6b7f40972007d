/*
 * Fills pay-option rows in a multi-type list, with the holder's view type choosing one of three
 * bindings: types 11 and 15 show a coin pack and type 12 shows a subscription product. Coin rows
 * show the gold amount, and when give is positive they also show a bonus line and a rounded-down
 * bonus percentage; background images follow isSelect. Subscription rows show the product name and
 * a tip text looked up from the trimmed subs_iden. Each type shows formatMoney as the price,
 * falling back to "$" plus money when formatMoney is empty or null.
 */
package com.welrovex.novelvideos.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.PayConfBean
import app.subscription.SubscriptionTexts
import kotlin.math.floor

/**
 * The nullable list goes straight to the base adapter; this class sets no type delegate, and
 * convert only reads holder.itemViewType.
 */
class PlayPayAdapter(list: MutableList<PayConfBean>? = null):BaseDelegateMultiAdapter<PayConfBean, BaseViewHolder>(list){
    constructor(layoutResId: Int, list: MutableList<PayConfBean>?) : this(list)
    override fun convert(holder: BaseViewHolder, payItem: PayConfBean) {
        // Any view type other than 11, 12 or 15 leaves the row unbound.
        when (holder.itemViewType) {
            // Type 15 sets a background only on llt and leaves ll_bottom untouched, unlike type
            // 11.
            15->{
                // Gold goes through the coin format string, with null treated as 0; when there is
                // a bonus, this text is replaced further down by the bare number.
                holder.getView<LangTextView>(R.id.tv_gold).text = String.format(
                    App.appContext.getString(R.string.fragment_play_coin),
                    (payItem.gold?:0).toString()
                )
                //账户优惠
                if ((payItem.give?:0)>0){
                    // Both bonus views are made visible first because a recycled holder may still
                    // have them hidden from an earlier row; the percentage check below can hide
                    // tv_discount again.
                    holder.getView<LangTextView>(R.id.tv_discount).visibility = View.VISIBLE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).visibility = View.VISIBLE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).text = "+${String.format(
                        App.appContext.getString(R.string.fragment_play_coin),
                        (payItem.give?:0).toString()
                    )}"
                    if (payItem.gold!=0){
                        // Percentage is give divided by gold times 100, rounded down: give 30 with
                        // gold 200 gives 15.0, shown as "+15%"; give 1 with gold 300 gives 0.33,
                        // which floors to 0 and hides the label.
                        val div = (payItem.give!!.toFloat()/payItem.gold!!.toFloat()*100.0).toFloat()
                        val ceiledDiv:Int =  floor(div).toInt()
                        if (ceiledDiv ==0){
                            holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                        }
                        // The text is still written when the value is 0, so the hidden view holds
                        // "+0%".
                        holder.getView<LangTextView>(R.id.tv_discount).text = "+" + ceiledDiv + "%"
                        // For these two fixed ids, the percentage is replaced by a fixed string
                        // resource whatever the ratio.
                        if (payItem.id == "661102" || payItem.id == "661101"){
                            holder.getView<LangTextView>(R.id.tv_discount).text = App.appContext.getString(R.string.fragment_shop_item_1st_discount)
                        }
                    } else {
                        holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                    }
                    // When a bonus is present, the gold line drops the coin format and shows only
                    // the number.
                    holder.getView<LangTextView>(R.id.tv_gold).text = "${payItem.gold?:0}"
                }else{
                    // With no bonus, both bonus views are hidden explicitly so a recycled row does
                    // not keep them.
                    holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).visibility = View.GONE
                }
                //付费金额
                if (!TextUtils.isEmpty(payItem.formatMoney)){
                    holder.getView<LangTextView>(R.id.tv_sum_price).text ="${payItem.formatMoney}"
                }else{
                    holder.getView<LangTextView>(R.id.tv_sum_price).text = "$"+payItem.money
                }
                // Selection only swaps background images; nothing here changes isSelect, so the
                // items must be updated and the rows rebound for a change to show.
                if(payItem!!.isSelect) {
                    holder.getView<LinearLayout>(R.id.llt).setBackgroundResource(R.mipmap.play_halloween_selected_bg1)
                }else {
                    holder.getView<LinearLayout>(R.id.llt).setBackgroundResource(R.mipmap.play_halloween_unselect_bg1)
                }
            }

            // The product name is read null-safely, so a missing products object leaves the title
            // empty.
            12->{
                holder.getView<LangTextView>(R.id.tv_title).text = payItem?.products?.name
                if (!TextUtils.isEmpty(payItem.formatMoney)){
                    holder.getView<LangTextView>(R.id.tv_sum_price).text ="${payItem.formatMoney}"
                }else{
                    holder.getView<LangTextView>(R.id.tv_sum_price).text = "$"+payItem.money
                }
                if(payItem!!.isSelect) {
                    holder.getView<LinearLayout>(R.id.llt).setBackgroundResource(R.mipmap.shop_selected_bg1)
                    holder.getView<LinearLayout>(R.id.ll_bottom).setBackgroundResource(R.mipmap.shop_selected_bottom_bg)
                }else {
                    holder.getView<LinearLayout>(R.id.llt).setBackgroundResource(R.mipmap.shop_unselect_bg1)
                    holder.getView<LinearLayout>(R.id.ll_bottom).setBackgroundResource(R.mipmap.shop_unselect_bottom_bg)
                }

                // The tip text is only set when subs_iden is present, and surrounding whitespace
                // is trimmed before the lookup.
                if (payItem.subs_iden!=null){
                    holder.getView<LangTextView>(R.id.tv_tv_tip).text = SubscriptionTexts.getBottomTitle(payItem.subs_iden!!.trim())
                }
            }
            // Type 11 repeats the coin and bonus logic of type 15 and also sets the bottom strip
            // ll_bottom, so any change to the bonus rules has to be made in both branches.
            11->{
                holder.getView<LangTextView>(R.id.tv_gold).text = String.format(
                    App.appContext.getString(R.string.fragment_play_coin),
                    (payItem.gold?:0).toString()
                )
                if ((payItem.give?:0)>0){
                    holder.getView<LangTextView>(R.id.tv_discount).visibility = View.VISIBLE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).visibility = View.VISIBLE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).text = "+${String.format(
                        App.appContext.getString(R.string.fragment_play_coin),
                        (payItem.give?:0).toString()
                    )}"
                    if (payItem.gold!=0){
                        val div = (payItem.give!!.toFloat()/payItem.gold!!.toFloat()*100.0).toFloat()
                        val ceiledDiv:Int =  floor(div).toInt()
                        if (ceiledDiv ==0){
                            holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                        }
                        holder.getView<LangTextView>(R.id.tv_discount).text = "+" + ceiledDiv + "%"
                        if (payItem.id == "661102" || payItem.id == "661101"){
                            holder.getView<LangTextView>(R.id.tv_discount).text = App.appContext.getString(R.string.fragment_shop_item_1st_discount)
                        }
                    } else {
                        holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                    }
                    holder.getView<LangTextView>(R.id.tv_gold).text = "${payItem.gold?:0}"
                }else{
                    holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).visibility = View.GONE
                }
                if (!TextUtils.isEmpty(payItem.formatMoney)){
                    holder.getView<LangTextView>(R.id.tv_sum_price).text ="${payItem.formatMoney}"
                }else{
                    holder.getView<LangTextView>(R.id.tv_sum_price).text = "$"+payItem.money
                }
                if(payItem!!.isSelect) {
                    holder.getView<LinearLayout>(R.id.llt).setBackgroundResource(R.mipmap.play_kb_selected_bg)
                    holder.getView<LinearLayout>(R.id.ll_bottom).setBackgroundResource(R.mipmap.play_kb_selected_bottom_bg)
                }else {
                    holder.getView<LinearLayout>(R.id.llt).setBackgroundResource(R.mipmap.play_kb_unselect)
                    holder.getView<LinearLayout>(R.id.ll_bottom).setBackgroundResource(R.mipmap.play_kb_bottom_bg)
                }
            }
        }
    }

}
