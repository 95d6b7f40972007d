package com.welrovex.novelvideos.ui.fragment.home

import androidx.recyclerview.widget.RecyclerView

/**
 * HomeFragment2's top bar fade when the bar was not laid out yet in initView (installed by
 * HomeLayoutListener): the same as the listener initView installs.
 */
class HomeFragment2ScrollListener(val fragment: HomeFragment2) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, x: Int, y: Int) {
        super.onScrolled(recyclerView, x, y)
        if (!recyclerView.canScrollVertically(-1)) {
            fragment.tabAlpha = 0
            fragment.scrollY = 0
        } else {
            fragment.scrollY += y
            fragment.tabAlpha = if (fragment.scrollY > fragment.tabHeight) 255
            else (fragment.scrollY / (1.0f * fragment.tabHeight) * 255).toInt()
        }
        fragment.mBinding.tabTop.background.alpha = fragment.tabAlpha
    }
}
