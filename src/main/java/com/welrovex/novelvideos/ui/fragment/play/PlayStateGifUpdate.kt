/*
 * Makes the flag view visible and loads the sy GIF into it with Glide, transparent until loaded.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.bumptech.glide.Glide
import com.free.baselib.R as BaseR
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App

internal class PlayStateGifUpdate(private val fragment: PlayerFragment) {

    fun update() {
       // Does nothing when flagView is null.
       fragment.flagView?.run {
           visibility = View.VISIBLE
           // Loading through the application context ties the request to the app lifecycle rather
           // than the fragment's.
           Glide.with(App.appContext)
               .asGif()
               .load(R.drawable.sy)
               .placeholder(BaseR.color.transparent)
               .into(fragment.flagView!!)
        }
    }
}
