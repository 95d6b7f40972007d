/*
 * Item decoration for a two-column grid: even and odd positions get mirrored horizontal margins,
 * so the outer edges are wider than the gap between columns, and every item gets a top margin.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.recycler.UniversalItemDecoration
import com.welrovex.novelvideos.app.util.ViewExt
import recycler.ItemOffsets

class PopRecyclerDecoration(val fragment: PlayerFragment) : UniversalItemDecoration() {
    override fun getDecorationAt(position: Int): ItemOffsets {
        return ItemOffsets().apply {
            // Example: position 5 gives spanIndex 1, so left is 7.5dp and right is 20dp.
            var spanIndex: Int = position % 2
            //单双数两列
            when (spanIndex) {
                0 -> {
                    left = ViewExt.dp2px(fragment.context, 20.0)
                    right = ViewExt.dp2px(App.appContext, 7.5)
                }
                1 -> {
                    left = ViewExt.dp2px(fragment.context, 7.5)
                    right = ViewExt.dp2px(fragment.context, 20.0)
                }
            }
            top = ViewExt.dp2px(App.appContext, 10.0)
            bottom = 0
        }
    }
}
