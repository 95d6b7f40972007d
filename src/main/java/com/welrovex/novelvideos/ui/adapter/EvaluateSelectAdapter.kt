/*
 * Draws one star per EvaluateBean, filled when the bean's selected flag is set and empty
 * otherwise.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.EvaluateBean

class EvaluateSelectAdapter (layoutResId: Int, data: MutableList<EvaluateBean>?) :
    BaseQuickAdapter<EvaluateBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: EvaluateBean) {
        // This adapter never changes the selected flag, so a star changes only after the flag is
        // changed elsewhere and the item is bound again.
        if (item.selected) {
            (holder.getView<View>(R.id.img_star) as ImageView).setImageResource(R.mipmap.evaluate_star_selected)
        } else {
            (holder.getView<View>(R.id.img_star) as ImageView).setImageResource(R.mipmap.evaluate_star_unselect)
        }
    }

}
