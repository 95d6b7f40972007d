/*
 * Gives items of a two-column grid in PlayerReviewFragment their offsets: 20dp on each outer edge,
 * 7.5dp per side at the center gap, 10dp on top and none below.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.view.recycler.UniversalItemDecoration
import recycler.ItemOffsets

class PlayerReviewFragmentItemDecoration(
    private val fragment: PlayerReviewFragment
) : UniversalItemDecoration() {

    override fun getDecorationAt(position: Int): ItemOffsets {
        val decoration = ItemOffsets()

        // 网格的item的左右边距单独设置
        val i = position % 2
        // Example: position 4 is the left column, 20dp left and 7.5dp right; position 5 mirrors
        // it. A negative position gives a negative remainder, so neither branch sets left or
        // right.
        if (i == 0) {
            decoration.left = ViewExt.dp2px(fragment.context, 20.0)
            decoration.right = ViewExt.dp2px(App.instance, 7.5)
        } else if (i == 1) {
            decoration.left = ViewExt.dp2px(fragment.context, 7.5)
            decoration.right = ViewExt.dp2px(fragment.context, 20.0)
        }
        decoration.top = ViewExt.dp2px(App.instance, 10.0)
        decoration.bottom = 0
        return decoration
    }
}
