/*
 * Back-click handler that records the back-click tracking event first and then navigates up from
 * the fragment's navigation controller, so the event is logged before leaving.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.app.ext.findNavController
import com.welrovex.novelvideos.app.util.common.EventTracker
import kotlin.jvm.internal.Lambda

internal class PlayerReviewFragmentBackNavigate(
    private val fragment: PlayerReviewFragment
) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        EventTracker.trackEvent("a_UpdatePage_BackClick", "bgnzpb")
        fragment.findNavController().navigateUp()
    }
}
