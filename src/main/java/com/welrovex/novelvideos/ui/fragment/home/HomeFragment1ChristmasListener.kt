/*
 * Christmas callback for HomeFragment1 that shows the no-lock Christmas dialog only when both
 * checks pass.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.data.manager.ConsDataManager

class HomeFragment1ChristmasListener(val fragment: HomeFragment1) :
    ConsDataManager.ShowChrismasListener {
    override fun showChrismasListener() {
        // The first check is that ConsDataManager reports HomeFragment1's class name as current;
        // the second is that the fragment is still added, which parentFragmentManager needs.
        if (ConsDataManager.getInstance()
                ?.getCurrentDensFragment() == "com.welrovex.novelvideos.ui.fragment.home.HomeFragment1"
        ) {
            if (fragment.isAdded) {
                val args = Bundle()
                ConsDataManager.getInstance()?.showChrismasDialogNoLock(args, fragment.parentFragmentManager, "showChrismasDialog")
            }
        }
    }
}
