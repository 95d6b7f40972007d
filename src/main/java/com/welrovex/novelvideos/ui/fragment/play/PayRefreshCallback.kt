/*
 * Callback taking a String that, whatever its value, asks payPlayViewModel to reload the user
 * info.
 */
package com.welrovex.novelvideos.ui.fragment.play

class PayRefreshCallback(private val fragment: PlayerFragment) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit = with(fragment) {
            val it:String = p1 as String
            payPlayViewModel.getUserInfo()
        }
    }
