/*
 * Hands back the same fragment it was built with on every call.
 */
package com.welrovex.novelvideos.app.view.dialog

import androidx.fragment.app.Fragment

private class FragmentProviderCopy(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
