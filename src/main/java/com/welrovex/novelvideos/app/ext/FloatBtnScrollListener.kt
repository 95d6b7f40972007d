/*
 * On each scroll of a RecyclerView, reads the first visible item position from its layout manager.
 * It handles linear layouts, grids included since GridLayoutManager extends LinearLayoutManager,
 * and staggered grids; other managers are passed over.
 */
package com.welrovex.novelvideos.app.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FloatBtnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                // Passing null lets the manager allocate one slot per span, and first() takes the
                // position for span 0.
                val first =
                    layoutManager.findFirstVisibleItemPositions(null)
                        .first()
            }
        }

    }

}
