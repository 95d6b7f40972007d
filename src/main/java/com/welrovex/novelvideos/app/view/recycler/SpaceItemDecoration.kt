package com.welrovex.novelvideos.app.view.recycler

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Works only with LinearLayoutManager lists. The cast in getItemOffsets throws for any other
 * layout manager.
 */
class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    // nếu trường này được đặt thành true, nó sẽ thêm Khoảng cách tại Top Edge.
    private val includeTopEdge: Boolean = true

    // Không gian tại chỗ cho cạnh trái và phải, chẳng hạn như bố cục ngang, bố cục ngang.
    private val sideSpacing: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager as LinearLayoutManager
        val orientation = manager.orientation
        val sideEdgeSpacing = sideSpacing
        val vSpacing = spacing

        // theo chiều dọc
        if (orientation == RecyclerView.VERTICAL) {
            // Đặt khoảng cách dưới cùng cho mục cuối cùng trong cột
            if (parent.getChildAdapterPosition(view) == manager.itemCount - 1) {
                // includeTopEdge is always true, so every item gets top spacing and the last item
                // also gets bottom spacing. With spacing 8 the list reads 8 above the first item,
                // 8 between items and 8 after the last.
                outRect.bottom = vSpacing
            }

            // Đặt khoảng cách đầu tiên
            if (!includeTopEdge && parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            } else {
                outRect.top = vSpacing
            }
            outRect.left = sideEdgeSpacing
            outRect.right = sideEdgeSpacing
        } else {
            // theo chiều ngang
            // Không đặt lề phải cho phần tử cuối cùng trong hàng
            if (parent.getChildAdapterPosition(view) != manager.itemCount - 1) {
                // sideSpacing is 0, so horizontal lists have no gap between items. Only the top
                // and bottom padding come from spacing.
                outRect.right = sideEdgeSpacing
            }
            outRect.top = vSpacing
            outRect.left = 0
            outRect.bottom = vSpacing
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(c, parent, state)
    }
}
