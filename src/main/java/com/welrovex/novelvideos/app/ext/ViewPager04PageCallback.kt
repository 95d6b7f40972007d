/*
 * On each page selection, whatever the position, leaves "SuperPlayerFragment" as the only entry of
 * the list from getCurrentDensFragmentList and then calls printLogAll; the scroll callbacks only
 * pass through.
 */
package com.welrovex.novelvideos.app.ext

import androidx.viewpager2.widget.ViewPager2

class ViewPager04PageCallback : ViewPager2.OnPageChangeCallback(){
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        getCurrentDensFragmentList().clear()
        getCurrentDensFragmentList().add("SuperPlayerFragment")
        printLogAll("onPageSelected")



    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }
}
