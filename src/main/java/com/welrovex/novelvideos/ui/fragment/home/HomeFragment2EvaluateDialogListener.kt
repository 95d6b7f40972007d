/*
 * On the visible callback, shows the evaluate dialog with an empty Bundle and HomeFragment2's
 * context, skipped once the fragment is detached, since requireContext would then throw.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.data.manager.ConsDataManager

class HomeFragment2EvaluateDialogListener(val fragment: HomeFragment2) :
    ConsDataManager.ShowVisListener {
    override fun showVisListener() {
        if (fragment.isAdded) {
            val args = Bundle()
            ConsDataManager.getInstance()?.showEvaluateDialog(fragment.requireContext(), args)
        }
    }
}
