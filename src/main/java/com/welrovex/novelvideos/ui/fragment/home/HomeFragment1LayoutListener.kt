/*
 * One-shot layout listener that records HomeFragment1's tab layout height and then installs the
 * recycler view's scroll listener, passing on the shared dy counter.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import com.welrovex.novelvideos.databinding.FragmentHome1Binding
import kotlin.jvm.internal.Ref

/**
 * dy is a Ref.IntRef, a mutable int box, so the scroll listener and any other holder of the same
 * reference see one shared value.
 */
class HomeFragment1LayoutListener(val fragment: HomeFragment1, val dy: Ref.IntRef) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so later layout passes neither remeasure nor install
        // another scroll listener.
        view.removeOnLayoutChangeListener(this)
        // The height is read inside onLayoutChange, after layout, when it holds its measured
        // value.
        fragment.tabTopHeight = fragment.mBinding.tabLayout.height
        fragment.mBinding.recyclerView.setOnScrollListener(
            HomeFragment1ScrollListener(fragment, dy)
        )
    }
}
