/*
 * Holders pass through two stages: animateAdd and animateRemove queue them as pending,
 * runPendingAnimations hands them to the subclass and marks them running, and onAddEnded or
 * onRemoveEnded takes them off and reports back to RecyclerView. isRunning is true while any of
 * the four lists holds a holder, and dispatchAnimationsFinished is sent when the last one empties.
 * A running holder leaves its list only through those ended callbacks.
 */
package com.welrovex.novelvideos.app.view.itemanimators

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator whose subclasses give the add and remove animations; moves and changes are
 * applied at once. Adds and removes queued in one layout pass start together in
 * runPendingAnimations, removes first. Each item is staggered by a quarter of the duration per
 * position.
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {
    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    private val pendingRemoves = ArrayList<RecyclerView.ViewHolder>()
    private val runningAdds = ArrayList<RecyclerView.ViewHolder>()
    private val runningRemoves = ArrayList<RecyclerView.ViewHolder>()

    /** Puts a new item where its add animation starts. */
    open fun prepareForAdd(holder: RecyclerView.ViewHolder) {}

    abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)

    abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    /**
     * With addDuration 300 ms, the item at position 2 waits 2 * 300 / 4 = 150 ms; abs turns
     * NO_POSITION (-1) into a 75 ms delay instead of a negative one.
     */
    fun getAddDelay(holder: RecyclerView.ViewHolder): Long =
        Math.abs(holder.adapterPosition * addDuration / 4)

    /**
     * Same stagger, from the position the item held before the change: oldPosition 4 with
     * removeDuration 120 gives 120 ms.
     */
    fun getRemoveDelay(holder: RecyclerView.ViewHolder): Long =
        Math.abs(holder.oldPosition * removeDuration / 4)

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Cancels any animation still on the view and settles an earlier pending entry, so a
        // holder added again in the same pass is not in pendingAdds twice.
        endAnimation(holder)
        // The start state is set now, before the view is drawn, while the animation itself waits
        // for runPendingAnimations.
        prepareForAdd(holder)
        pendingAdds.add(holder)
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemoves.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        // Moves are reported finished at once and the view stays where layout put it; returning
        // false tells RecyclerView that runPendingAnimations is not needed for it.
        dispatchMoveFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        dispatchChangeFinished(oldHolder, true)
        // When a change reuses one holder, old and new are the same object, and it is reported
        // once, as the old one.
        if (newHolder != null && newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    override fun runPendingAnimations() {
        // Removes start before adds in the same call, so both sets overlap in time, separated only
        // by their stagger delays.
        for (holder in pendingRemoves) {
            runningRemoves.add(holder)
            animateRemoveImpl(holder)
        }
        // Cleared after the loop, because removing inside it would break the iteration.
        pendingRemoves.clear()
        for (holder in pendingAdds) {
            runningAdds.add(holder)
            animateAddImpl(holder)
        }
        pendingAdds.clear()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        if (pendingRemoves.remove(item)) {
            reset(item.itemView)
            dispatchRemoveFinished(item)
        }
        if (pendingAdds.remove(item)) {
            reset(item.itemView)
            dispatchAddFinished(item)
        }
        // Sends the all-done signal once this was the last pending or running item.
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun endAnimations() {
        // Copies the lists first, since endAnimation removes from them while this loop runs.
        for (holder in ArrayList(pendingRemoves + pendingAdds)) endAnimation(holder)
        // Running animations are only cancelled here; their holders leave the running lists when
        // the ended callbacks fire.
        for (holder in ArrayList(runningRemoves + runningAdds)) holder.itemView.animate().cancel()
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() || runningAdds.isNotEmpty() || runningRemoves.isNotEmpty()

    /** Called by AddAnimatorListener when an add animation ends or is cancelled. */
    fun onAddEnded(holder: RecyclerView.ViewHolder) {
        // Ignores a holder that is not running, so a second end or cancel callback does not
        // dispatch twice.
        if (!runningAdds.remove(holder)) return
        reset(holder.itemView)
        dispatchAddFinished(holder)
        if (!isRunning) dispatchAnimationsFinished()
    }

    /** Called by RemoveAnimatorListener when a remove animation ends or is cancelled. */
    fun onRemoveEnded(holder: RecyclerView.ViewHolder) {
        if (!runningRemoves.remove(holder)) return
        reset(holder.itemView)
        dispatchRemoveFinished(holder)
        if (!isRunning) dispatchAnimationsFinished()
    }

    /**
     * Restores the properties the animations change, since the recycled view may be bound to
     * another row.
     */
    private fun reset(view: View) {
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
    }
}
