package com.welrovex.novelvideos.ui.adapter.binder

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.NewHotItemBean

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.welrovex.novelvideos.app.util.ViewExt

object NewHotBinder {
    fun bindData(holder: BaseViewHolder, item: HomeItemBean) {
        item as NewHotItemBean
        if (NetworkConfig.language == "") holder.getView<LangTextView>(R.id.tv_drama_name).typeface =
            Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_drama_name).typeface = Typeface.MONOSPACE
        holder.getView<LangTextView>(R.id.tv_drama_name).text = item.episodeInfoBean?.name
        holder.getView<LangTextView>(R.id.tv_drama_name).post { reBuildMarquee(holder) }


        holder.getView<LangTextView>(R.id.tv_hot).text = String.format(
            App.instance!!.getString(R.string.hot),
            item.episodeInfoBean?.videoHotNum.toString()
        )

        if (NetworkConfig.language == "") holder.getView<LangTextView>(R.id.tv_describe).typeface =
            Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_describe).typeface = Typeface.MONOSPACE
        holder.getView<LangTextView>(R.id.tv_describe).text = item.episodeInfoBean?.videoDetails
        Glide.with(App.instance!!).load(item.episodeInfoBean?.thumb_horizontal)
            .placeholder(R.drawable.ic_logo)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.getView<ImageView>(R.id.iv_logo))
        if (NetworkConfig.language == "") holder.getView<TextView>(R.id.tv_drama_title).typeface =
            Typeface.DEFAULT
        else holder.getView<TextView>(R.id.tv_drama_title).typeface = Typeface.MONOSPACE
        ViewExt.clickWithFilter(holder.itemView) {
            var bundle = Bundle()

            val map: MutableMap<String, String> = LinkedHashMap<String, String>()
            map.put("value", ((item as NewHotItemBean).index+1).toString())
            EventTracker.trackEvent("a_MainPage_Hot_Click", "", map)

            bundle.putString(
                "vid", (item as NewHotItemBean).episodeInfoBean?.vid
            )
            bundle.putString("location", "hot")
            findNavControllerByView(it).navigateAction(
                R.id.action_home_video_detail, bundle
            )
        }
    }


}
