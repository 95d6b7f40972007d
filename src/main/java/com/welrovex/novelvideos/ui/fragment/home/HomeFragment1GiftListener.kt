/*
 * Handles HomeFragment1's two gift discount dialog callbacks: the gone callback chains to the
 * evaluate dialog, and the visible callback opens showDialog_888001 with location giftbox_back.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.welrovex.novelvideos.data.manager.ConsDataManager

class HomeFragment1GiftListener(val fragment: HomeFragment1) :
    ConsDataManager.ShowListener {
    override fun showGoneListener() {
        // The evaluate dialog is chained only while ConsDataManager reports HomeFragment1 as
        // current.
        if (ConsDataManager.getInstance()
                ?.getCurrentDensFragment() == "com.welrovex.novelvideos.ui.fragment.home.HomeFragment1"){
            ConsDataManager.getInstance()?.showEvaluateDialog(HomeFragment1EvaluateListener(fragment))
        }
    }

    override fun showVisListener() {
        if (fragment.isAdded) {
            val args = Bundle().apply {
                putString("location", "giftbox_back")
            }
            // The trailing lambda is empty, so nothing runs in this fragment when that callback
            // fires.
            ConsDataManager.getInstance()
                ?.showDialog_888001(args, fragment.parentFragmentManager, "showDialog_888001", {})
        }
    }
}
