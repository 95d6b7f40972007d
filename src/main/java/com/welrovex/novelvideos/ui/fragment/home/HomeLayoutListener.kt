/*
 * Layout listener whose kind picks its job: 0 handles the first layout of HomeFragment2, and any
 * other kind forwards each layout change to a ChangeCallback.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import callback.ChangeCallback

class HomeLayoutListener(private val target: Any, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
        oldTop: Int, oldRight: Int, oldBottom: Int
    ) = when (kind) {
        0 -> {
            // It is removed first, so the tab height is read and the scroll listener is set only
            // once.
            v.removeOnLayoutChangeListener(this)
            target as HomeFragment2
            target.tabHeight = target.mBinding.tabLayout.height
            target.mBinding.recyclerView.setOnScrollListener(HomeFragment2ScrollListener(target))
        }
        else -> {
            target as ChangeCallback
            target.onChanged()
        }
    }
}
