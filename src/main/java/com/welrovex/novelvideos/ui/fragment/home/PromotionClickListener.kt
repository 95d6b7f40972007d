/*
 * On a promotion click it logs a tracking event. If the fragment is attached and switcher is 1, it
 * opens a KCoinDialog with the promotion's skuId and "gift" as the source.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import android.view.View
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.KCoinDialog

class PromotionClickListener(private val fragment: GiftFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.trackEvent("a_GiftPage_Pormo_Click", "YOUR_EVENT_TOKEN")
        if (fragment.promotionAd?.switcher != null && fragment.promotionAd?.switcher == 1 && fragment.isAdded) {
            val bundle = Bundle()
            bundle.putString("skuid", fragment.promotionAd?.skuId)
            bundle.putString("from", "gift")
            // The dialog is stored in the shared KCoinDialog.instance, replacing any earlier one,
            // before its arguments are set and it is shown.
            KCoinDialog.instance = KCoinDialog()
            KCoinDialog.instance!!.arguments = bundle
            KCoinDialog.instance!!.show(fragment.parentFragmentManager, "KCoinDialog")
        }
    }
}
