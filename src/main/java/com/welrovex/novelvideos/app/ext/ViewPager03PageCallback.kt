/*
 * On each page selection, refills the list from getCurrentDensFragmentList with "SearchFragment",
 * followed by "SearchRl1Fragment" for page 1 or "SearchRl2Fragment" for any other page, and then
 * calls printLogAll; the scroll callbacks only pass through.
 */
package com.welrovex.novelvideos.app.ext

import androidx.viewpager2.widget.ViewPager2

class ViewPager03PageCallback :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Cleared first, so the list holds just the names added below.
        getCurrentDensFragmentList().clear()
        getCurrentDensFragmentList().add("SearchFragment")
        if (position == 1) {
            getCurrentDensFragmentList().add("SearchRl1Fragment")
        } else {
            getCurrentDensFragmentList().add("SearchRl2Fragment")
        }
        printLogAll("LiveBottomDialogFragment")
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }
}
