/*
 * On the Christmas callback, shows the no-lock Christmas dialog with an empty Bundle in
 * HomeFragment2's parent fragment manager, with no isAdded or current-fragment check.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.data.manager.ConsDataManager

class HomeFragment2ChristmasDialogListener(val fragment: HomeFragment2) :
    ConsDataManager.ShowChrismasListener {
    override fun showChrismasListener() {
        val args = Bundle()
        ConsDataManager.getInstance()?.showChrismasDialogNoLock(args, fragment.parentFragmentManager, "showChrismasDialog")
    }
}
