/*
 * A LinearLayoutManager that reports it cannot scroll vertically, so vertical drags do not scroll
 * the list, while horizontal scrolling is left to the parent class.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
