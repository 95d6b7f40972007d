/*
 * Animates a ProgressBar in a list row from zero up to a target over half a second, sharing its
 * counters with the caller through Ref.IntRef.
 */
package com.welrovex.novelvideos.ui.adapter

import android.os.CountDownTimer
import android.widget.ProgressBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import kotlin.jvm.internal.Ref

class ProgressCountDownTimer(
    private val progress: Ref.IntRef,
    private val target: Ref.IntRef,
    private val tick: Ref.IntRef,
    private val holder: BaseViewHolder
) : CountDownTimer(500, 50) {

    //用于增加渐变效果
    override fun onTick(millisUntilFinished: Long) {
        // If tick starts at 0, a target of 80 gives 0, 8, 16 and so on, one step every 50 ms.
        progress.element = (target.element.toFloat() * (tick.element / 10f)).toInt()
        tick.element++
        holder.getView<ProgressBar>(R.id.progress).progress = progress.element
    }

    override fun onFinish() {
        // Sets the exact target, because the last tick may not arrive before the timer ends.
        holder.getView<ProgressBar>(R.id.progress).progress = target.element
    }
}
