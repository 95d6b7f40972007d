/*
 * A linear layout manager whose list never scrolls vertically, whatever orientation is passed.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Returning false turns off vertical scrolling for this list.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
