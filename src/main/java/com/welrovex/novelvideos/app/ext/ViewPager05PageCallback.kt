/*
 * On each page selection, whatever the position, replaces the list from getCurrentDensFragmentList
 * with "FindVerFragment", "InitFragment1" and "FindRl1Fragment" in that order, then calls
 * printLogAll; the scroll callbacks only pass through.
 */
package com.welrovex.novelvideos.app.ext

import androidx.viewpager2.widget.ViewPager2

class ViewPager05PageCallback : ViewPager2.OnPageChangeCallback(){
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        getCurrentDensFragmentList().clear()
        getCurrentDensFragmentList().add("FindVerFragment")
        getCurrentDensFragmentList().add("InitFragment1")
        getCurrentDensFragmentList().add("FindRl1Fragment")
        printLogAll("FindVerFragment")

    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }
}
