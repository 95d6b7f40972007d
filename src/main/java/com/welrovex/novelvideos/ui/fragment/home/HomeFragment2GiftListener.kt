/*
 * Handles HomeFragment2's two gift discount dialog callbacks: the gone callback chains to the
 * evaluate dialog when HomeFragment2 is current, and the visible callback opens showDialog_888001
 * with location giftbox_back.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import android.util.Log
import com.welrovex.novelvideos.data.manager.ConsDataManager

class HomeFragment2GiftListener(val fragment: HomeFragment2) :
    ConsDataManager.ShowListener {
    override fun showGoneListener() {
        if (ConsDataManager.getInstance()
                ?.getCurrentDensFragment() == "com.welrovex.novelvideos.ui.fragment.home.HomeFragment2"
        ) {
            // The log is written at error level on each chained request, though nothing failed.
            Log.e("showGoneListener", "showEvaluateDialog")
            ConsDataManager.getInstance()?.showEvaluateDialog(HomeFragment2EvaluateListener(fragment))
        }
    }

    /**
     * Guarded by isAdded because parentFragmentManager throws on a detached fragment; the empty
     * lambda means nothing runs here on that dialog's callback.
     */
    override fun showVisListener() {
        if (fragment.isAdded) {
            val args = Bundle().apply {
                putString("location", "giftbox_back")
            }
            ConsDataManager.getInstance()
                ?.showDialog_888001(args, fragment.parentFragmentManager, "showDialog_888001", {})
        }
    }
}
