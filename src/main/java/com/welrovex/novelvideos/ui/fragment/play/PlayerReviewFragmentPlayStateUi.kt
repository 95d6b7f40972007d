package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.common.ImageRequests

/**
 * Shows the gift icon and loads R.drawable.kqdx_bg_tag_free into it. Does nothing when giftIcon is
 * null.
 */
internal suspend fun playStateChangedUi(fragment: PlayerReviewFragment) {
    fragment.giftIcon?.let { imageView ->
        imageView.visibility = View.VISIBLE
        (com.bumptech.glide.c_2.d(App.instance()) as ImageRequests).q().M(R.drawable.kqdx_bg_tag_free).o(R.color.BG_BOLD).u().C(fragment.giftIcon!!)
    }
}
