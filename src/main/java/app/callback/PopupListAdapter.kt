/*
 * Binds one string row of an XPopup list for one of three popup kinds chosen by mode: 0 for an
 * attach list, 1 for a bottom list, and any other value for a center list. Every mode sets the
 * text and the dark text colour. The bottom and center modes then compare the row position with an
 * index read from the popup (z or y): the matching row gets the primary colour and a visible check
 * view, or, when that index is -1, the text is centered and no check view is shown. Each mode
 * casts popupView to its own type, so the mode and the popup must be paired at construction or
 * binding throws.
 */
package app.callback

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.util.b
import com.lxj.xpopup.widget.CheckView
import popup.ColorPalette

class PopupListAdapter(
    val popupView: BasePopupView,
    list: List<Any>,
    layoutId: Int,
    val mode: Int
) : EasyAdapter<Any>(list, layoutId) {

    /**
     * Each row's data must be a String, or the cast in every mode throws ClassCastException.
     */
    override fun c(holder: ViewHolder, data: Any, position: Int) {
        when (mode) {
            0 -> {
                // Attach 模式
                val popupView = popupView as AttachListPopupView
                holder.setText(
                    R.id.tv_text,
                    data as String
                )
                b.o(holder.getViewOrNull<ImageView>(R.id.iv_image), false)
                holder.getView<TextView>(R.id.tv_text).setTextColor(
                    popupView.getResources().getColor(
                        R.color._xpopup_dark_color
                    )
                )
                // The attach mode sets no gravity on the row container and never reads an index
                // from the popup.
                holder.getView<LinearLayout>(R.id._ll_temp).gravity = Gravity.NO_GRAVITY
            }
            1 -> {
                // Bottom 模式
                val popupView = popupView as BottomListPopupView
                holder.setText(
                    R.id.tv_text,
                    data as String
                )
                // getViewOrNull lets layouts without an image or check view bind without failing;
                // the safe call skips views that are missing.
                holder.getViewOrNull<ImageView>(R.id.iv_image)?.visibility = View.GONE
                holder.getView<TextView>(R.id.tv_text).setTextColor(
                    popupView.getResources().getColor(
                        R.color._xpopup_dark_color
                    )
                )
                // With z not -1, only the row whose position equals z shows the check view and the
                // primary colour: for z = 2, row 2 is highlighted and rows 0, 1 and 3 use the
                // title colour.
                if (popupView.z != -1) {
                    if (holder.getViewOrNull<View>(R.id.check_view) != null) {
                        // Visibility is set on every bind, so a recycled row that was highlighted
                        // before hides its check view again.
                        holder.getView<View>(R.id.check_view).visibility =
                            if (position == popupView.z) View.VISIBLE else View.GONE
                        holder.getView<CheckView>(R.id.check_view).setColor(ColorPalette.primaryColor)
                    }
                    // This call replaces the dark colour set above, so the dark colour only stays
                    // when z is -1.
                    holder.getView<TextView>(R.id.tv_text).setTextColor(
                        if (position == popupView.z) ColorPalette.primaryColor
                        else popupView.getResources().getColor(R.color._xpopup_title_color)
                    )
                    // The text aligns to END when b.m returns true for the context, and to START
                    // otherwise.
                    holder.getView<TextView>(R.id.tv_text).gravity =
                        if (b.m(popupView.getContext())) Gravity.END
                        else Gravity.START
                } else {
                    // With z at -1, the check view is hidden, the text is centered and the dark
                    // colour set above stays.
                    if (holder.getViewOrNull<View>(R.id.check_view) != null) {
                        holder.getView<View>(R.id.check_view).visibility = View.GONE
                    }
                    holder.getView<TextView>(R.id.tv_text).gravity = Gravity.CENTER
                }
            }
            else -> {
                // Center 模式
                val popupView = popupView as CenterListPopupView
                // The center mode repeats the bottom mode's steps, with y taking the place of z.
                holder.setText(
                    R.id.tv_text,
                    data as String
                )
                holder.getViewOrNull<ImageView>(R.id.iv_image)?.visibility = View.GONE
                holder.getView<TextView>(R.id.tv_text).setTextColor(
                    popupView.getResources().getColor(
                        R.color._xpopup_dark_color
                    )
                )
                // For y = 0, only the first row shows the check view and the primary colour, and
                // the other rows use the title colour.
                if (popupView.y != -1) {
                    if (holder.getViewOrNull<View>(R.id.check_view) != null) {
                        holder.getView<View>(R.id.check_view).visibility =
                            if (position == popupView.y) View.VISIBLE else View.GONE
                        holder.getView<CheckView>(R.id.check_view).setColor(ColorPalette.primaryColor)
                    }
                    holder.getView<TextView>(R.id.tv_text).setTextColor(
                        if (position == popupView.y) ColorPalette.primaryColor
                        else popupView.getResources().getColor(R.color._xpopup_title_color)
                    )
                    holder.getView<TextView>(R.id.tv_text).gravity =
                        if (b.m(popupView.getContext())) Gravity.END
                        else Gravity.START
                } else {
                    // With y at -1, the check view is hidden and the text is centered, as in the
                    // bottom mode.
                    if (holder.getViewOrNull<View>(R.id.check_view) != null) {
                        holder.getView<View>(R.id.check_view).visibility = View.GONE
                    }
                    holder.getView<TextView>(R.id.tv_text).gravity = Gravity.CENTER
                }
            }
        }
    }
}
