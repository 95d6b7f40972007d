package com.welrovex.novelvideos.app.view.dialog

import androidx.fragment.app.Fragment

// Supplies the fragment as owner for the viewModels delegate
private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment every time, which makes it the ViewModel owner.
     */
    override fun invoke(): Fragment = fragment
}
