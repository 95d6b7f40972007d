package com.welrovex.novelvideos.ui.fragment.home

import androidx.recyclerview.widget.RecyclerView
import app.playsession.AndroidUtils
import com.welrovex.novelvideos.data.response.BannerDyUiDelegate
import kotlin.jvm.internal.Ref

/**
 * The home list's scroll listener when the top bar was not laid out yet in initView (installed by
 * HomeFragment1LayoutListener): it does what the listener initView installs does. dy is the
 * fragment's running scroll total.
 */
class HomeFragment1ScrollListener(val fragment: HomeFragment1, val dy: Ref.IntRef) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, x: Int, y: Int) {
        super.onScrolled(recyclerView, x, y)
        dy.element += y
        val data = fragment.homeRecyclerAdapter.data
        // Item 0, when it is the banner row, is trackable while the scroll total is at most 70%
        // of the tracked count.
        val trackState = AndroidUtils.appSettings
        if (data.isNotEmpty() && data[0] is BannerDyUiDelegate) {
            (data[0] as BannerDyUiDelegate).setCanTrackShowing(
                trackState.tracked && dy.element <= trackState.count * 0.7
            )
        }
        // At the top the bar is transparent again; past the bar height it is opaque; in between
        // its alpha follows the scroll offset.
        if (!recyclerView.canScrollVertically(-1)) {
            fragment.scrollOffset = 0
            fragment.topBarAlpha = 0
        } else {
            fragment.scrollOffset += y
            fragment.topBarAlpha = if (fragment.scrollOffset > fragment.tabTopHeight) 255
            else (fragment.scrollOffset / (1f * fragment.tabTopHeight) * 255).toInt()
        }
        fragment.mBinding.tabTop.background.alpha = fragment.topBarAlpha
    }
}
