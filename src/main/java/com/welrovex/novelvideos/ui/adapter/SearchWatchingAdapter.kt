/*
 * Shows each banner entry as a single numbered line made of its 1-based list position, a dot and
 * its name, so position 2 with the name X reads 3.X.
 */
package com.welrovex.novelvideos.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.XBannerBean

class SearchWatchingAdapter(i: Int, list: MutableList<XBannerBean>?) : BaseQuickAdapter<XBannerBean, BaseViewHolder>(i, list) {
    override fun convert(holder: BaseViewHolder, item: XBannerBean) {
        item.apply {
            holder.getView<LangTextView>(R.id.rank_title)
                .setText((holder.adapterPosition + 1).toString() + "." + name)
        }
    }
}
