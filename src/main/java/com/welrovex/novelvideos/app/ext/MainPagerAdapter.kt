package com.welrovex.novelvideos.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.welrovex.novelvideos.ui.fragment.find.FindVerFragment
import com.welrovex.novelvideos.ui.fragment.home.HomeFragment1
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.welrovex.novelvideos.ui.fragment.my.My01Fragment

class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        // Position 0 and any position outside 1 to 3 fall to the else branch and create
        // HomeFragment1.
        return when (position) {
            1 -> FindVerFragment()
            2 -> TabGiftFragment()
            3 -> My01Fragment()
            else -> HomeFragment1()
        }
    }
}

/**
 * Puts the four main tabs into this pager. Pages change only through the bottom bar, so swiping
 * is off; all four stay made, so a tab shows what it loaded when the reader comes back to it.
 */
fun ViewPager2.initMain(fragment: Fragment) {
    isUserInputEnabled = false
    offscreenPageLimit = 4
    adapter = MainPagerAdapter(fragment)
}
