/*
 * Slides RecyclerView items vertically with a fade. An added item starts one item height below its
 * place and fully transparent, then rises to zero offset and full opacity. Removal does the
 * reverse: the item drops by its height while fading out. Duration and start delay come from the
 * base animator, and the end is reported through the add or remove listener.
 */
package com.welrovex.novelvideos.app.view.itemanimators

import androidx.recyclerview.widget.RecyclerView
import itemanimation.AddAnimatorListener
import itemanimation.RemoveAnimatorListener

/**
 *  幻灯片自下而上动画
 */
open class SlideInUpAnimator : BaseItemAnimator() {
    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
        // The offset equals the item's own height: a 120 px row starts 120 px lower. A view with
        // height 0 starts in place and only fades in.
        holder.itemView.translationY = holder.itemView.height.toFloat()
        holder.itemView.alpha = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView.animate()
        itemView.translationY(0f)
            .alpha(1f)
            .setDuration(addDuration)
            .setInterpolator(itemView.interpolator)
            .setListener(AddAnimatorListener(this, holder))
            .setStartDelay(getAddDelay(holder))
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView.animate()
        itemView.translationY(holder.itemView.height.toFloat())
            .alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(itemView.interpolator)
            .setListener(RemoveAnimatorListener(this, holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }
}
