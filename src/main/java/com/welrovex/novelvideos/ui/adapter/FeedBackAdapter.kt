/*
 * Shows feedback tags as pill-shaped text chips that toggle when tapped. convert takes the title,
 * converting it with ChineseConverter when NetworkConfig.language is "zh-TW", and styles the chip
 * from item.isSelect. The click handler flips isSelect on the FeedbackBean itself and restyles the
 * same view directly, so the selection is kept in the adapter's data and is shown again whenever
 * the item is rebound.
 */
package com.welrovex.novelvideos.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.response.FeedbackBean
import appcontext.AppContextHolder
import converter.ChineseConverter
import com.welrovex.novelvideos.app.util.ViewExt

class FeedBackAdapter(layoutResId: Int, data: MutableList<FeedbackBean>?) :
    BaseQuickAdapter<FeedbackBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: FeedbackBean) {
        // Titles are converted only for "zh-TW"; in every other language item.title is used
        // unchanged.
        val title = if(NetworkConfig.language == "zh-TW") {
            val str =  ChineseConverter.convertText(item.title)
            // An empty result or the literal text "null" from the converter becomes an empty
            // string, so the chip never shows the word null.
            if (TextUtils.isEmpty(str) || "null" == str){
                ""
            }else{
                str
            }
        } else {
            item.title
        }

        (holder.getView<View>(R.id.textview) as ShapeTextView).setText(title)
        (holder.getView<View>(R.id.textview) as ShapeTextView).setPadding(
            ViewExt.dp2px(AppContextHolder.getAppContext(), 9.0), ViewExt.dp2px(AppContextHolder.getAppContext(), 5.0),
            ViewExt.dp2px(AppContextHolder.getAppContext(), 9.0), ViewExt.dp2px(AppContextHolder.getAppContext(), 5.0)
        )
        (holder.getView<View>(R.id.textview) as ShapeTextView).getShapeDrawableBuilder().apply {
            // A selected chip gets a large corner radius, which gives the pill shape, plus a
            // two-colour gradient drawn through the shape builder.
            if (item.isSelect) {
                setRadius(90f)
                setGradientColors(intArrayOf(
                    -1310580,
                    -245705
                ))
                setSolidColor(16777215)
                intoBackground()
            } else {
                // An unselected tag gets the layout's own background back.
                setGradientColors(null)
                // An unselected chip has its gradient cleared and its background replaced by a
                // plain colour resource instead of the shape drawable.
                holder.getView<View>(R.id.textview).setBackgroundResource(R.color._4A4A4A)
            }
        }
        (holder.getView<View>(R.id.textview) as ShapeTextView).getTextColorBuilder().apply {
            // Each bind sets the text colour builder from the item's flag before the tap handler is attached.
            setTextGradientColors(if (item.isSelect) intArrayOf(-245705, -1310580) else intArrayOf(-1, -1))
            // The unselected case passes the same value twice, so the text gradient becomes one
            // flat colour.
            intoTextColor()
        }
        // The handler captures this bind's item and holder, and each bind attaches a fresh
        // handler, so a recycled view acts on the item it currently shows.
        ViewExt.clickWithFilter(holder.getView<View>(R.id.textview)) {
                // The flag is flipped first so the branch below styles the new state; tapping a
                // selected chip sets isSelect to false and takes the unselected branch.
                item.isSelect = !item.isSelect
                if (!item.isSelect) {
                    (holder.getView<View>(R.id.textview) as ShapeTextView).getShapeDrawableBuilder().apply {
                        // Deselecting by tap keeps the shape drawable with a solid colour, whereas
                        // the bind path uses a colour resource; both clear the gradient.
                        setSolidColor(-1)
                        setGradientColors(null)
                        intoBackground()
                    }
                    (holder.getView<View>(R.id.textview) as ShapeTextView).getTextColorBuilder().apply {
                        // The padding is set again after each restyle so that both states keep the
                        // same 9dp by 5dp inset.
                        setTextGradientColors(intArrayOf(-1, -1))
                        intoTextColor()
                    }
                    (holder.getView<View>(R.id.textview) as ShapeTextView).setPadding(
                        ViewExt.dp2px(AppContextHolder.getAppContext(), 9.0), ViewExt.dp2px(AppContextHolder.getAppContext(), 5.0),
                        ViewExt.dp2px(AppContextHolder.getAppContext(), 9.0), ViewExt.dp2px(AppContextHolder.getAppContext(), 5.0)
                    )
                } else {
                    (holder.getView<View>(R.id.textview) as ShapeTextView).getShapeDrawableBuilder().apply {
                        // The selected restyle repeats the radius, gradient and solid colour used
                        // by convert's selected branch, so a tapped chip looks the same as one
                        // that is bound selected.
                        setRadius(90f)
                        setGradientColors(intArrayOf(
                            -1310580,
                            -245705
                        ))
                        setSolidColor(16777215)
                        intoBackground()
                    }
                    (holder.getView<View>(R.id.textview) as ShapeTextView).getTextColorBuilder().apply {
                        setTextGradientColors(intArrayOf(-245705, -1310580))
                        intoTextColor()
                    }
                    (holder.getView<View>(R.id.textview) as ShapeTextView).setPadding(
                        ViewExt.dp2px(AppContextHolder.getAppContext(), 9.0), ViewExt.dp2px(AppContextHolder.getAppContext(), 5.0),
                        ViewExt.dp2px(AppContextHolder.getAppContext(), 9.0), ViewExt.dp2px(AppContextHolder.getAppContext(), 5.0)
                    )
                }
            }
    }
}
