/*
 * Binds recommended drama rows: a Glide-loaded cover with a placeholder, the name, the details, a
 * formatted popularity count and a click action. The count wording depends on
 * NetworkConfig.language. For "zh" the count is scaled by ten thousand; for any other language it
 * is scaled by a thousand or a million. Every scaled value is rounded down. A click records a
 * tracking event and then hands the item to clickListener.
 */
package com.welrovex.novelvideos.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.AppRequestManager
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.HotDrama
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import com.welrovex.novelvideos.app.util.ViewExt

class PlayRecommendAdapter(data: ArrayList<HotDrama>?) : BaseQuickAdapter<HotDrama, BaseViewHolder>(R.layout.fragment_item_play_recommend, data) {
     /**
      * This is optional; when it is null, a click still records the event but selects nothing.
      */
     var clickListener: HotDramaCallback? = null
    override fun convert(holder: BaseViewHolder, item: HotDrama) {
        Glide.with(App.appContext).load(item.thumb).placeholder(R.drawable.shape_placeholder).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.getView<LangTextView>(R.id.tv_title).text = item.name
        holder.getView<LangTextView>(R.id.tv_desc).text = item.videoDetails
        if ("zh".equals(NetworkConfig.language, ignoreCase = true)){
            // A null videoHotNum counts as 0 and is printed as the string "0".
            if ((item.videoHotNum?:0)<10000){
                holder.getView<LangTextView>(R.id.tv_count).text = String.format(App.appContext.getString(R.string.play_recommend_notify_dialog_dz01), item.videoHotNum ?: "0")
            }else if ((item.videoHotNum?:0) in 10000..99999){
                // The count is divided by 10000 and kept to one floored decimal: 12345 becomes
                // 1.2345 and shows "1.2", and 20000 shows "2".
                holder.getView<LangTextView>(R.id.tv_count).text = String.format(App.appContext.getString(R.string.play_recommend_notify_dialog_dz02,
                    DecimalFormat("0.#").apply { roundingMode = RoundingMode.FLOOR }.format((item.videoHotNum?:0) / 10000.0f)
                ))
            }else if ((item.videoHotNum?:0)>=100000){
                // From 100000 upward the shown value is fixed at "10" rather than computed.
                holder.getView<LangTextView>(R.id.tv_count).text = String.format(App.appContext.getString(R.string.play_recommend_notify_dialog_dz02,"10"))
            }
        }else {
            if ((item.videoHotNum?:0)<10000){
                holder.getView<LangTextView>(R.id.tv_count).text = String.format(App.appContext.getString(R.string.play_recommend_notify_dialog_dz01), item.videoHotNum ?: "0")
            }else if ((item.videoHotNum?:0) in 10000..999999){
                // The count is shown in thousands, floored to a whole number: 12345 becomes 12.345
                // and shows "12", and 999999 shows "999".
                holder.getView<LangTextView>(R.id.tv_count).text = String.format(App.appContext.getString(R.string.play_recommend_notify_dialog_dz03,
                    BigDecimal(((item.videoHotNum?:0) / 1000.0f).toDouble()).setScale(0, BigDecimal.ROUND_FLOOR).toString()
                ))
            }else if ((item.videoHotNum?:0)>=1000000){
                // The count is shown in millions, floored and capped at 999: 2500000 becomes 2.5
                // and shows "2".
                holder.getView<LangTextView>(R.id.tv_count).text = String.format(App.appContext.getString(R.string.play_recommend_notify_dialog_dz04,
                    if (((item.videoHotNum?:0) / 1000000.0f)>=999) "999" else BigDecimal((((item.videoHotNum?:0) / 1000000.0f).toDouble())).setScale(0, BigDecimal.ROUND_FLOOR).toString()
                ))
            }
        }
        // The click handler is attached again on every bind so that it captures the item currently
        // shown in this holder.
        ViewExt.clickWithFilter(holder.itemView) {
            EventTracker.trackEvent("a_UpdatePage_DramaClick","ge5ybn")
            clickListener?.onDramaSelected(item)
        }
    }
}
