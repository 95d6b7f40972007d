package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.recycler.UniversalItemDecoration
import kotlin.collections.a0_2
import app.recycler.ItemOffsets

class PopRecyclerDecoration(val fragment: PlayerFragment) : UniversalItemDecoration() {
    override fun getDecorationAt(position: Int): ItemOffsets {
        return ItemOffsets().apply {
            // Even positions get 20 on the left and 7.5 on the right, odd ones the reverse. The
            // two columns therefore meet with 7.5 + 7.5 between them.
            var spanIndex: Int = position % 2
            //单双数两列
            when (spanIndex) {
                0 -> {
                    left = a0_2.f(fragment.context, 20.0)
                    right = a0_2.f(App.instance, 7.5)
                }
                1 -> {
                    left = a0_2.f(fragment.context, 7.5)
                    right = a0_2.f(fragment.context, 20.0)
                }
            }
            top = a0_2.f(App.instance, 10.0)
            // No bottom offset: only the top value separates rows.
            bottom = 0
        }
    }
}
