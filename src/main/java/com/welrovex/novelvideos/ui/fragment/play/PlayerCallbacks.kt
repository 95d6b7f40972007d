/*
 * Drives the player's overlay controls for PlayerFragment. When the controller changes control
 * visibility, the title bar slides in from the top or out to it over 100 ms, and the side layout
 * does the same from the right. Each step is skipped if the view is already in the target state.
 * Double taps find the ViewPager page whose holder matches EpisodeManager's current position, then
 * rebind the fragment's gift, next-episode and next-button views to that page. openPayWebPage
 * navigates to the web fragment with a url and a title chosen from the url.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.f0_2
import com.js.player.player.controller.GestureVideoController
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.ViewAnimationListener
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import app.playsession.EpisodeManager
import callback.ControlVisibilityListener as PlayerControlListener

/**
 * Handles player-related UI callbacks for PlayerFragment.
 */
class PlayerCallbacks(
    val fragment: PlayerFragment
) : PlayerControlListener,
    GestureVideoController.OnDoubleTapListener {

    override fun setControlsVisible(isVisible: Boolean) {
        if (isVisible) {
            if (fragment.binding!!.llTitle.visibility != View.VISIBLE) {
                fragment.binding!!.llTitle.isEnabled = false
                // Y starts at -2.0 (two of its own heights above) and ends at 0, so the bar slides
                // down into place.
                val animation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -2.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
                )
                animation.duration = 100
                // With fillAfter false, the end transform is not kept, so the resting position
                // comes from the layout and the visibility set just below.
                animation.fillAfter = false
                animation.setAnimationListener(ViewAnimationListener(fragment.binding!!.llTitle, 0))
                fragment.binding!!.llTitle.startAnimation(animation)
                fragment.binding!!.llTitle.visibility = View.VISIBLE
            }
            // sideLayout may be null, and then only the title bar is animated.
            if (fragment.sideLayout != null && fragment.sideLayout!!.visibility != View.VISIBLE) {
                fragment.sideLayout!!.isEnabled = false
                // X runs from 2.0 (two of its own widths to the right) to 0, which slides the side
                // layout in from the right.
                val animation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 2.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
                )
                animation.duration = 100
                animation.fillAfter = false
                animation.setAnimationListener(ViewAnimationListener(fragment.sideLayout!!, 0))
                fragment.sideLayout!!.startAnimation(animation)
                fragment.sideLayout!!.visibility = View.VISIBLE
            }
        } else {
            if (fragment.binding!!.llTitle.visibility != View.GONE) {
                fragment.binding!!.llTitle.isEnabled = false
                // Hiding reverses the move: Y goes from 0 to -2.0, and the view is set GONE right
                // after the animation starts.
                val animation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -2.0f
                )
                animation.duration = 100
                animation.fillAfter = false
                animation.setAnimationListener(ViewAnimationListener(fragment.binding!!.llTitle, 0))
                fragment.binding!!.llTitle.startAnimation(animation)
                fragment.binding!!.llTitle.visibility = View.GONE
            }
            if (fragment.sideLayout != null && fragment.sideLayout!!.visibility != View.GONE) {
                fragment.sideLayout!!.isEnabled = false
                // X goes from 0 to 2.0, moving the side layout out to the right.
                val animation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 2.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
                )
                animation.duration = 100
                animation.fillAfter = false
                animation.setAnimationListener(ViewAnimationListener(fragment.sideLayout!!, 0))
                fragment.sideLayout!!.startAnimation(animation)
                fragment.sideLayout!!.visibility = View.GONE
            }
        }
    }

    fun openPayWebPage(url: String?) {
        val bundle = bundleOf("url" to url)
        // The title is the automatic-renewal string when url is non-null and occurs inside the
        // text charge. Otherwise it is the membership-service string, which includes the null url
        // case.
        bundle.putString("title", if (url != null && "charge".contains(url)) {
            fragment.resources.getString(R.string.splash_sub_automatic_renewal)
        } else {
            fragment.resources.getString(R.string.splash_sub_membership_service)
        })
        // Navigation uses the nav controller found for the fragment, and the bundle carries both
        // url and title.
        navigateAction(
            findNavControllerByFragment(fragment),
            R.id.action_to_webFragment,
            bundle
        )
    }

    override fun onDoubleTapListener(e: MotionEvent?) {
        // Scans only the ViewPager's current child views. Each child must carry a TikTokViewHolder
        // as its tag, or the cast throws.
        for (i in 0 until fragment.binding!!.viewPager.childCount) {
            val v: View = fragment.binding!!.viewPager.getChildAt(i)
            val holder = v.tag as TikTokViewHolder
            // Stops at the first holder whose position equals the current episode position. If
            // none match, no fragment field changes.
            if (holder.position == EpisodeManager.getInstance().currentPosition) {
                fragment.vipLayout = holder.giftLayout
                fragment.nextEpLayout = holder.nextContainer
                fragment.nextButton = holder.playNextIcon
                fragment.nextIcon = holder.nextEpIcon
                // The gift icon is refreshed against the newly bound layout before f0_2 is posted
                // with 3, the fragment and the holder to the view's queue.
                fragment.updateGiftIcon(fragment.vipLayout!!)
                v.post(f0_2(3, fragment, holder))
                break
            }
        }
    }
}
