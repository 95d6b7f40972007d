/*
 * When ConsDataManager fires its Christmas callback, shows the no-lock Christmas dialog with an
 * empty Bundle in HomeFragment1's parent fragment manager, but only while the fragment is added.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.data.manager.ConsDataManager

class HomeFragment1ChristmasDialogListener(val fragment: HomeFragment1) :
    ConsDataManager.ShowChrismasListener {
    override fun showChrismasListener() {
        if (fragment.isAdded) {
            val args = Bundle()
            ConsDataManager.getInstance()?.showChrismasDialogNoLock(args, fragment.parentFragmentManager, "showChrismasDialog")
        }
    }
}
