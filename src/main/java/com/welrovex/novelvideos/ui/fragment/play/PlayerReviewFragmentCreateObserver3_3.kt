/*
 * Click handler that ignores the clicked view and only calls the fragment's handleBackPressed.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import kotlin.jvm.internal.Lambda

internal class PlayerReviewFragmentBackClick(
    private val fragment: PlayerReviewFragment
) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        fragment.handleBackPressed()
    }
}
