/*
 * Toggles a help tooltip anchored to the clicked view and keeps it in the fragment's subscription
 * so that the next click can dismiss it.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.content.res.Resources
import android.graphics.Color
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import tooltip.TooltipBuilder

/**
 * Click listener for tooltip button
 */
internal class TabGiftTooltipAction(
    private val fragment: TabGiftFragment
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        // The click is ignored once the fragment is detached, since requireContext would throw.
        if (fragment.isAdded()) {
            // A tooltip that is showing is dismissed instead of building a second one; otherwise a
            // new tooltip replaces the stored one.
            if (fragment.subscription?.popupWindow?.isShowing() == true) {
                fragment.subscription?.dismiss()
            } else {
                val builder = TooltipBuilder(fragment.requireContext())
                builder.anchorView = view
                builder.text = AppContextHolder.getAppContext().resources.getString(R.string.check_tips)
                builder.gravity = -1
                val density = Resources.getSystem().displayMetrics.density
                builder.offset = 40f
                builder.margin = 80
                builder.dismissOnTouch = true
                builder.showArrow = true
                // The text goes into the tv_text view of the tooltip_custom_1 layout.
                builder.setCustomLayout(R.layout.tooltip_custom_1, R.id.tv_text)
                builder.backgroundColor = Color.BLACK
                builder.textColor = Color.BLACK
                fragment.subscription = builder.build()
                fragment.subscription?.show()
            }
        }
    }
}
