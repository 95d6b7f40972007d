/*
 * Function object that always returns the fragment it was built with.
 */
package com.welrovex.novelvideos.ui.fragment.play

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override operator fun invoke(): Fragment = fragment
}
