/*
 * Fills charge-record rows. Each row shows the record's title, a formatted amount and its time.
 * Only the row at adapter position 0 shows the top spacer view.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import appcontext.AppContextHolder as AppContextProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.ChargeRecordBean

class ChargeAdapter protected constructor() : BaseQuickAdapter<ChargeRecordBean, BaseViewHolder>(0, null) {

    protected override fun convert(holder: BaseViewHolder, item: ChargeRecordBean) {
        // Visibility is set in both branches because holders are recycled. Without the else
        // branch, a spacer shown for row 0 would stay visible when that holder is reused for a
        // later row.
        if (holder.adapterPosition == 0)
            holder.getView<View>(R.id.v_top_margin).visibility = View.VISIBLE
        else
            holder.getView<View>(R.id.v_top_margin).visibility = View.GONE

        val title = item.title // 充值项目
        var num_str = item.num_str!!
        val time = item.time //充值时间

        if (num_str.length > 0)
            num_str = String.format(AppContextProvider.getContext().getString(R.string.fragment_find_video_item_bottom_episodes_title), item.num_str.toString())
        holder.getView<LangTextView>(R.id.tv_charge_title).text = title
        // The amount column is filled from item.money through the fragment_play_payment format
        // string.
        holder.getView<LangTextView>(R.id.tv_charge_rmb).text = if (null == "2") item.num_str else String.format(AppContextProvider.getContext().getString(R.string.fragment_play_payment), item.money)
        holder.getView<LangTextView>(R.id.tv_charge_time).text = time
    }
}
