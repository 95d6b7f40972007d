package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.bumptech.glide.Glide
import com.free.baselib.R as BaseR
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.common.AppRequestManager

internal class PlayStateGifUpdate(private val fragment: PlayerFragment) {

    fun update() {
       // Does nothing when flagView is null. The cast requires Glide to return an
       // AppRequestManager, or it throws.
       fragment.flagView?.run {
           visibility = View.VISIBLE
           (Glide.with(App.instance) as AppRequestManager)
               .asGif()
               .load(R.drawable.sy)
               .K(BaseR.color.transparent)
               .L()
               .into(fragment.flagView!!)
        }
    }
}
