/*
 * Click handler that sends a click on any view to the fragment's handleBackPress.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View

internal class PlayerFragmentObserver33(private val fragment: PlayerFragment) : Function1<View, Unit> {
    override fun invoke(it: View): Unit {
        fragment.handleBackPress()
        return Unit
    }
}
