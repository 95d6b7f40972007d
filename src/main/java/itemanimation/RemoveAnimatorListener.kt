package itemanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welrovex.novelvideos.app.view.itemanimators.BaseItemAnimator

/** Tells the animator that the remove animation of one item has ended (or was cancelled). */
class RemoveAnimatorListener(
    private val animator: BaseItemAnimator,
    private val holder: RecyclerView.ViewHolder
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        holder.itemView.animate().setListener(null)
        animator.onRemoveEnded(holder)
    }
}
