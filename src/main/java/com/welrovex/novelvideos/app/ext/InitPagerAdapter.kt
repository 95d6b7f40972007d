/*
 * Supplies five pages to a ViewPager2: InitFragment1, InitFragment3, FindRl1Fragment,
 * FindVerFragment and FindRl1Fragment again, each built fresh whenever createFragment is asked for
 * its position.
 */
package com.welrovex.novelvideos.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welrovex.novelvideos.ui.fragment.find.FindVerFragment

class InitPagerAdapter protected constructor(): FragmentStateAdapter(null as Fragment) {

    override fun getItemCount(): Int {
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return InitFragment1()
            }

            1 -> {
                return InitFragment3()
            }

            2 -> {
                return FindRl1Fragment()
            }

            3 -> {
                return FindVerFragment()
            }

            else -> {
                return FindRl1Fragment()
            }
        }
    }

}
