/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
