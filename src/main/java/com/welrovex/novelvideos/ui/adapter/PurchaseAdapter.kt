/*
 * Binds one consumption record per row. The title is built from the video name, the decr coin
 * amount is placed into the currency format string, and the time text is shown as given.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.CostRecordBean

/**
 * 消费记录
 */
class PurchaseAdapter(layoutResId: Int, data: MutableList<CostRecordBean>?): BaseQuickAdapter<CostRecordBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CostRecordBean) {
        holder.getView<View>(R.id.v_top_margin).visibility = if (holder.adapterPosition ==0) View.GONE else View.GONE

        // 详细消费信息描述
        val details = if (item.dramaNum!!.isNotEmpty()){
            "${item.videoName} ${String.format(App.instance!!.getString(R.string.fragment_find_video_item_bottom_episodes_title), item.dramaNum)}"
        }else{
            item.videoName
        }
        holder.getView<LangTextView>(R.id.tv_cost_title).text = details
        holder.getView<LangTextView>(R.id.tv_cost_coin).text = String.format(context.resources.getString(R.string.fragment_my_t_currency), item.decr)
        holder.getView<LangTextView>(R.id.tv_cost_time).text = item.time
    }
}
