/*
 * Handles taps on shop items and opens the subscription web page. A tap records a click event with
 * the item's id, then marks only the tapped item as selected and makes it the fragment's payConf.
 * ShopBillingListener sets the same selection state.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.ui.adapter.ShopAdapter

class ShopItemClickListener(
    val fragment: ShopFragment
) : OnItemClickListener {

    fun openSubscribeWeb(url: String?) {
        fragment.findNavControllerByFragment().navigateAction(
            R.id.action_to_webFragment,
            Bundle().apply {
                // The "url" and "title" keys are the ones WebFragment.initViews reads.
                putString("url", url)
                putString(
                    "title",
                    if (url?.contains("charge") == true){
                        fragment.resources.getString(R.string.splash_sub_automatic_renewal)
                    } else {
                        fragment.resources.getString(R.string.splash_sub_membership_service)
                    }
                )
            }
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventTracker.trackEvent(
            "a_ShopPage_SKU_Click",
            "YOUR_EVENT_TOKEN",
            linkedMapOf("value" to fragment.shopItems[position].id)
        )

        var i = 0
        fragment.shopItems.forEach {
            // Post-increment compares each index with position before advancing; for position 1 of
            // three items, only the second ends up selected.
            it.isSelect = (i++ == position)
        }
        fragment.payConf = fragment.shopItems[position]
        // A full refresh is used because both the previously selected row and the tapped row
        // change.
        fragment.shopAdapter.notifyDataSetChanged()
    }
}
