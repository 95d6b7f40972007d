package com.welrovex.novelvideos.app.view.itemanimators

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Added rows fade in while sliding down from a quarter of their height above their place.
 */
open class FadeInDownAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // super cancels any running animation of the view first, so the slide starts after it.
        val queued = super.animateAdd(holder)
        val view = holder.itemView
        view.translationY = -view.height * .25f
        view.animate().translationY(0f).setDuration(addDuration).start()
        return queued
    }

    override fun onAddFinished(item: RecyclerView.ViewHolder) {
        item.itemView.translationY = 0f
    }
}
