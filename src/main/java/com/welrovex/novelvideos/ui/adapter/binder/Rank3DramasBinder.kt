package com.welrovex.novelvideos.ui.adapter.binder

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LangTextView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.welrovex.novelvideos.app.util.ViewExt

object Rank3DramasBinder {
    fun showUI(
        view: ConstraintLayout,
        ivLogo: ImageView,
        tvName: LangTextView,
        tvRank: LangTextView,
        thumb: String?,
        name: String?,
        num: Int,
        vid: String?
    ) {
        view.visibility = View.VISIBLE
        Glide.with(App.instance!!).load(thumb).placeholder(R.drawable.ic_logo)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .centerCrop().into(ivLogo)
        if (NetworkConfig.language == "") tvName.typeface = Typeface.DEFAULT
        else tvName.typeface = Typeface.MONOSPACE
        tvName.text = name
        tvRank.background = App.instance!!.resources.getDrawable(R.mipmap.rank_normal)
        when (num) {
            0 -> {
                tvRank.background = App.instance!!.resources.getDrawable(R.mipmap.rank)

            }

            1 -> {
                tvRank.background = App.instance!!.resources.getDrawable(R.mipmap.rank2)

            }

            2 -> {
                tvRank.background = App.instance!!.resources.getDrawable(R.mipmap.rank3)
            }
        }
        tvRank.text = (num + 1).toString()


        ViewExt.clickWithFilter(view) {

            val obj: MutableMap<String, String> = mutableMapOf()
            obj["value"] = (num + 1).toString()
            EventTracker.trackEvent("a_MainPage_Rank_Click", "", obj)


            var bundle = Bundle()

            bundle.putString("vid", vid)
            bundle.putString("location", "rank")
            findNavControllerByView(it).navigateAction(
                R.id.action_home_video_detail, bundle
            )
        }
    }
}
