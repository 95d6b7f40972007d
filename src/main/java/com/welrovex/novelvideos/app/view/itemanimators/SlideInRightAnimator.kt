/*
 * Slides RecyclerView items sideways. An added item starts pushed right by its root view's width
 * and animates back to zero offset. A removed item animates from its place out to that same
 * offset. prepareForAdd must run before animateAddImpl, because the add animation only targets
 * zero and relies on the offset already being set.
 */
package com.welrovex.novelvideos.app.view.itemanimators

import androidx.recyclerview.widget.RecyclerView
import itemanimation.AddAnimatorListener
import itemanimation.RemoveAnimatorListener

/**
 *  幻灯片动画右
 */
open class SlideInRightAnimator : BaseItemAnimator() {
    override fun prepareForAdd(holder: RecyclerView.ViewHolder) {
        // The root view's width is used, not the item's, so the start point is a full root-width
        // away even for narrow items.
        holder.itemView.translationX = holder.itemView.rootView.width.toFloat()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val viewPropertyAnimator = holder.itemView.animate()
        // Reading the interpolator from this animator and passing it back keeps whatever
        // interpolator it already had.
        viewPropertyAnimator.translationX(0f)
            .setDuration(addDuration)
            .setInterpolator(viewPropertyAnimator.interpolator)
            .setListener(AddAnimatorListener(this, holder))
            .setStartDelay(getAddDelay(holder))
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val viewPropertyAnimator = holder.itemView.animate()
        viewPropertyAnimator.translationX(holder.itemView.rootView.width.toFloat())
            .setDuration(removeDuration)
            .setInterpolator(viewPropertyAnimator.interpolator)
            .setListener(RemoveAnimatorListener(this, holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }
}
