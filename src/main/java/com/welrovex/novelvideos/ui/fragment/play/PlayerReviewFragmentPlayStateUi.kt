/*
 * Makes the fragment's current gift icon visible, if there is one, and loads the free-tag drawable
 * into it through Glide with a BG_BOLD color placeholder.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.bumptech.glide.Glide

internal suspend fun playStateChangedUi(fragment: PlayerReviewFragment) {
    fragment.giftIcon?.let { imageView ->
        imageView.visibility = View.VISIBLE
        Glide.with(App.appContext).load(R.drawable.kqdx_bg_tag_free).placeholder(R.color.BG_BOLD).into(fragment.giftIcon!!)
    }
}
