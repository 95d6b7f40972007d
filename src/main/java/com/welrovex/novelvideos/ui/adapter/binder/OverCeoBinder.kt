package com.welrovex.novelvideos.ui.adapter.binder

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView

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
import com.welrovex.novelvideos.data.response.OverCeoItemBean

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.welrovex.novelvideos.app.util.ViewExt

object OverCeoBinder {
    fun bindData(holder: BaseViewHolder, item: HomeItemBean) {
        item as OverCeoItemBean
        if (NetworkConfig.language == "") holder.getView<LangTextView>(R.id.tv_drama_name).typeface =
            Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_drama_name).typeface = Typeface.MONOSPACE
        holder.getView<LangTextView>(R.id.tv_drama_name).text = item.episodeInfoBean?.name
        Glide.with(App.instance!!).load(item.episodeInfoBean?.thumb)
            .placeholder(R.drawable.ic_logo)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.iv_logo))

        ViewExt.clickWithFilter(holder.itemView) {
            val obj: MutableMap<String, String> = mutableMapOf()
            obj["value"] = ((item as OverCeoItemBean).index + 1).toString()
            EventTracker.trackEvent("a_MainPage_List2_Click", "", obj)

            var bundle = Bundle()
            bundle.putString(
                "vid", (item as OverCeoItemBean).episodeInfoBean?.vid
            )
            bundle.putString("location", "list2")
            findNavControllerByView(it).navigateAction(
                R.id.action_home_video_detail, bundle
            )
        }
    }
}
