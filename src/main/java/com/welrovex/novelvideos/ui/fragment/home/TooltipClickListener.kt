/*
 * Toggles the check-tips tooltip on the clicked view. If the fragment's pending tooltip is
 * showing, it is dismissed; otherwise a new one is built, stored in fragment.pendingTask and
 * shown.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.graphics.Color
import android.view.View
import com.welrovex.novelvideos.R
import appcontext.AppContextHolder
import tooltip.TooltipBuilder

class TooltipClickListener(private val fragment: GiftFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireContext below throws on a detached fragment, so this check makes the click do
        // nothing until the fragment is attached.
        if (fragment.isAdded) {
            if (fragment.pendingTask?.popupWindow?.isShowing == true) {
                fragment.pendingTask?.dismiss()
            } else {
                // 创建 Tooltip
                val tooltip = TooltipBuilder(fragment.requireContext())
                    .setAnchorView(view)
                    .setText(
                        AppContextHolder.getAppContext().getResources().getString(R.string.check_tips)
                    )
                    .setAlignment(-1)
                    .setCornerRadius(40f)
                    .setDistance(80)
                    .setShowArrow(true)
                    // Tooltip 展示后，点击外部区域区域消失
                    .setDismissOnTouchOutside(true)
                    .setCustomView(
                        R.layout.tooltip_custom_1,
                        R.id.tv_text
                    )
                    .setBgColor(Color.BLACK)
                    .setTextColor(Color.BLACK)
                    .build()
                // Keeping the tooltip on the fragment lets the next click find this same popup and
                // dismiss it.
                fragment.pendingTask = tooltip

                // 显示 Tooltip
                fragment.pendingTask?.show()
            }
        }
    }
}
