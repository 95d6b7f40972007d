package com.welrovex.novelvideos.app.view.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid the home feed lays its rows out with (span sizes come from the caller's lookup).
 */
open class MyGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount)
