/*
 * Binds the shop's purchase options, drawing each PayConfBean in one of two layouts chosen by view
 * type. The two types, 11 and 12, are the numbers MixedItemTypeProvider returns for payment
 * configs. Type 11 rows show the gold amount, an optional bonus with its percentage, the price and
 * a selected or unselected background. Type 12 rows show the product name, the price, the
 * background and a bottom tip from SubscriptionTexts. Any other view type is left unbound.
 */
package com.welrovex.novelvideos.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.PayConfBean
import appcontext.AppContextHolder
import app.subscription.SubscriptionTexts

class ShopAdapter(data: MutableList<PayConfBean>? = null) :
    BaseDelegateMultiAdapter<PayConfBean, BaseViewHolder>(data) {

    override fun convert(holder: BaseViewHolder, item: PayConfBean) {

        when (holder.itemViewType) {
            11 -> {
                holder.getView<LangTextView>(R.id.tv_gold).text =
                    String.format(
                        AppContextHolder.getContext().getString(R.string.fragment_play_coin),
                        (item.gold ?: 0).toString()
                    )

                // Both branches set the visibility of tv_discount and tv_zeng_b, so a recycled row
                // never keeps the bonus views of the item it showed before.
                if ((item.give ?: 0) > 0) {
                    // 显示赠送
                    holder.getView<LangTextView>(R.id.tv_discount).visibility =
                        View.VISIBLE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).visibility =
                        View.VISIBLE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).text =
                        "+" +
                                String.format(
                                    AppContextHolder.getContext()
                                        .getString(R.string.fragment_play_coin),
                                    (item.give ?: 0).toString()
                                )
                    // The bonus percent is floored. A give of 20 on gold 100 shows +20%, while a
                    // give of 1 on gold 200 gives 0.5, which floors to 0 and hides tv_discount.
                    if (item.gold != 0) {
                        val money11 =
                            kotlin.math.floor(((item.give!! / item.gold!!.toFloat()) * 100).toDouble())
                                .toFloat()
                        if (money11.toInt() == 0) {
                            holder.getView<LangTextView>(R.id.tv_discount).visibility =
                                View.GONE
                        }
                        holder.getView<LangTextView>(R.id.tv_discount).text =
                            "+" + money11.toInt() + "%"
                        // This one item id replaces the percentage with the first-discount string,
                        // but the visibility chosen above still applies.
                        if (item.id == "661102") {
                            holder.getView<LangTextView>(R.id.tv_discount).text =
                                AppContextHolder.getContext()
                                    .getString(R.string.fragment_shop_item_1st_discount)
                        }
                    } else {
                        holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                    }
                    // When a bonus is shown, tv_gold is overwritten with the bare number,
                    // replacing the formatted string set at the top of this branch.
                    holder.getView<LangTextView>(R.id.tv_gold).text =
                        item.gold?.toString() ?: "0"

                } else {
                    // 不显示赠送
                    holder.getView<LangTextView>(R.id.tv_discount).visibility = View.GONE
                    holder.getView<LangTextView>(R.id.tv_zeng_b).visibility = View.GONE
                }

                // A preformatted price wins. Otherwise a dollar sign is put before money, so 4.99
                // shows as $4.99.
                if (!TextUtils.isEmpty(item.formatMoney)) {
                    holder.getView<LangTextView>(R.id.tv_sum_price).text =
                        item.formatMoney
                } else {
                    holder.getView<LangTextView>(R.id.tv_sum_price).text =
                        "$${item.money}"
                }
                // isSelect switches both backgrounds together, and the else branch resets them for
                // recycled rows.
                if (item.isSelect) {
                    holder.getView<LinearLayout>(R.id.llt)
                        .setBackgroundResource(R.mipmap.shop_selected_bg)
                    holder.getView<LinearLayout>(R.id.ll_bottom)
                        .setBackgroundResource(R.mipmap.shop_selected_bottom_bg)
                } else {
                    holder.getView<LinearLayout>(R.id.llt)
                        .setBackgroundResource(R.mipmap.shop_unselect_bg)
                    holder.getView<LinearLayout>(R.id.ll_bottom)
                        .setBackgroundResource(R.mipmap.shop_unselect_bottom_bg)
                }

            }

            12 -> {
                // A null products clears the title.
                holder.getView<LangTextView>(R.id.tv_title).text = item.products?.name
                if (!TextUtils.isEmpty(item.formatMoney)) {
                    holder.getView<LangTextView>(R.id.tv_sum_price).text =
                        item.formatMoney
                } else {
                    holder.getView<LangTextView>(R.id.tv_sum_price).text =
                        "$${item.money}"
                }
                // Type 12 uses its own top backgrounds, the ones ending in 1, but shares the
                // bottom ones with type 11.
                if (item.isSelect) {
                    holder.getView<LinearLayout>(R.id.llt)
                        .setBackgroundResource(R.mipmap.shop_selected_bg1)
                    holder.getView<LinearLayout>(R.id.ll_bottom)
                        .setBackgroundResource(R.mipmap.shop_selected_bottom_bg)
                } else {
                    holder.getView<LinearLayout>(R.id.llt)
                        .setBackgroundResource(R.mipmap.shop_unselect_bg1)
                    holder.getView<LinearLayout>(R.id.ll_bottom)
                        .setBackgroundResource(R.mipmap.shop_unselect_bottom_bg)
                }
                // The tip is written only when subs_iden is present, and it is passed trimmed to
                // SubscriptionTexts.getBottomTitle.
                item.subs_iden?.let {
                    holder.getView<LangTextView>(R.id.tv_tv_tip).text =
                        SubscriptionTexts.getBottomTitle(
                            it.trim()
                        )
                }

            }

        }

    }
}
