/*
 * Shows the Christmas dialog through the ConsDataManager singleton when notified, using an empty
 * bundle, the fragment's parent fragment manager and the tag "showChrismasDialog".
 */
package com.welrovex.novelvideos.ui.fragment

import android.os.Bundle
import com.welrovex.novelvideos.data.manager.ConsDataManager

class ChristmasDialogOpener(private val fragment: MainFragment01) : ConsDataManager.ShowChrismasListener {

    override fun showChrismasListener() {
        val fragment = this.fragment
        // Skipped while the fragment is detached, because parentFragmentManager throws then.
        if (fragment.isAdded) {
            val bundle = Bundle()
            ConsDataManager.getInstance()?.showChrismasDialog(
                bundle, fragment.parentFragmentManager, "showChrismasDialog"
            )
        }
    }
}
