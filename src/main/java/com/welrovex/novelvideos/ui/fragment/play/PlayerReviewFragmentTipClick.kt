/*
 * Retry click for a page's tip layout: refreshes the player at the captured position, then hides
 * the fragment's tip layout and shows its pay layout, both read at click time.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import kotlin.jvm.internal.Lambda

internal class PlayerReviewFragmentTipClick(
    private val position: Int,
    private val fragment: PlayerReviewFragment
) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        fragment.refreshPlayer(position, false)
        fragment.tipLayout?.visibility = View.INVISIBLE
        fragment.payLayout?.visibility = View.VISIBLE
    }
}
