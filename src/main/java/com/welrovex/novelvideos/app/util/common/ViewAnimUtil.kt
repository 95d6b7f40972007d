package com.welrovex.novelvideos.app.util.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * Short view animations of the player screen. The view is disabled while the animation runs, and
 * its visibility is set at the start, so layout already holds the final state.
 */
object ViewAnimUtil {

    /**
     * Moves the view from its place by (toX, toY) times its own width and height. A move of 0, 0
     * with VISIBLE only shows the view.
     */
    @JvmStatic
    fun slide(view: View, duration: Long, toX: Float, toY: Float, visibility: Int) {
        view.isEnabled = false
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, toX,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, toY
        )
        start(view, animation, duration, visibility)
    }

    /** Scales the view about its centre from fromScale to toScale. */
    @JvmStatic
    fun scale(view: View, duration: Long, fromScale: Float, toScale: Float, visibility: Int) {
        view.isEnabled = false
        val animation = ScaleAnimation(
            fromScale, toScale, fromScale, toScale,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        start(view, animation, duration, visibility)
    }

    private fun start(view: View, animation: Animation, duration: Long, visibility: Int) {
        animation.duration = duration
        animation.fillAfter = false
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                view.clearAnimation()
                view.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
        view.visibility = visibility
    }
}
