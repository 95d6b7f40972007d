/*
 * Body identical to HomeFragment1EvaluateDialogListener: on the visible callback, shows the
 * evaluate dialog with an empty Bundle, guarded by isAdded so requireContext cannot throw.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.data.manager.ConsDataManager

class HomeFragment1EvaluateListener(val fragment: HomeFragment1) :
    ConsDataManager.ShowVisListener {
    override fun showVisListener() {
        if (fragment.isAdded) {
            val args = Bundle()
            ConsDataManager.getInstance()?.showEvaluateDialog(fragment.requireContext(), args)
        }
    }
}
