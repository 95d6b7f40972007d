package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.util.common.DensityUtils
import com.welrovex.novelvideos.app.view.recycler.UniversalItemDecoration

class PlayerReviewFragmentItemDecoration(
    private val fragment: PlayerReviewFragment
) : UniversalItemDecoration() {

    /**
     * Two columns. Even positions get 20dp outside left and 7.5dp inside right, odd positions the
     * mirror, so the gap between columns is 7.5 + 7.5 = 15dp.
     */
    override fun getItemOffsets(position: Int): UniversalItemDecoration.Decoration {
        val decoration = UniversalItemDecoration.Decoration()

        // 网格的item的左右边距单独设置
        val i = position % 2
        if (i == 0) {
            decoration.left = DensityUtils.dpToPx(fragment.context, 20.0)
            decoration.right = DensityUtils.dpToPx(App.instance(), 7.5)
        } else if (i == 1) {
            decoration.left = DensityUtils.dpToPx(fragment.context, 7.5)
            decoration.right = DensityUtils.dpToPx(fragment.context, 20.0)
        }
        // Every item gets 10dp on top, the first row included.
        decoration.top = DensityUtils.dpToPx(App.instance(), 10.0)
        decoration.extra = 0
        return decoration
    }
}
