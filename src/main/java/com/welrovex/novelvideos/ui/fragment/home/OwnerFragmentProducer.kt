/*
 * Returns the same fragment it was built with on every call.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
