/*
 * Makes this nav host use the hide-and-show navigator instead of the default fragment navigator.
 */
package com.welrovex.novelvideos.app.view

import android.annotation.SuppressLint
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.ktx.R

class NavHostFragmentHideShow : NavHostFragment() {

    @SuppressLint("RestrictedApi")
    public override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        // An id of 0 or -1 is not a usable container id, so the library's default container id is
        // used instead.
        val containerId = id.takeUnless { it == 0 || it == -1 } ?: R.id.nav_host_fragment_container
        return FragmentNavigatorHideShow(requireContext(), childFragmentManager, containerId)
    }

}
