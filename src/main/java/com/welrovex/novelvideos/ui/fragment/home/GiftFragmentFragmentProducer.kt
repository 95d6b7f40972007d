/*
 * Function object that returns the fragment it was built with, on every call.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.Fragment

private class GiftFragmentFragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment{
        return thisViewModels
    }
}
