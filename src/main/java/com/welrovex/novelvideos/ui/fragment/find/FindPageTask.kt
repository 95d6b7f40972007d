/*
 * Runnable that either plays the fragment's current item (mode 0) or moves its pager forward one
 * page (any other mode).
 */
package com.welrovex.novelvideos.ui.fragment.find

import com.welrovex.novelvideos.databinding.FragmentFindBinding

class FindPageTask(val fragment: FindVerFragment, val mode: Int): Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                fragment.playAt(fragment.currentPosition)
            }

            else -> {
                // currentPosition is read when the task runs, not when it is created.
                if (fragment.currentPosition < fragment.episodes!!.size) {
                    (fragment.binding as FragmentFindBinding).viewPager.setCurrentItem(
                        fragment.currentPosition + 1
                    )
                }
            }
        }

    }
}
