package com.welrovex.novelvideos.ui.adapter.binder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Restarts the scrolling of a card's marquee texts after they were (re)bound: a TextView that
 * ellipsizes with MARQUEE scrolls only while it is selected. hideLabel is the callers' form; the
 * cards have no separate label to hide.
 */
fun reBuildMarquee(holder: BaseViewHolder, hideLabel: Boolean = true) {
    selectMarquees(holder.itemView)
}

private fun selectMarquees(view: View) {
    if (view is TextView && view.ellipsize == TextUtils.TruncateAt.MARQUEE) {
        view.isSelected = true
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) selectMarquees(view.getChildAt(i))
    }
}
