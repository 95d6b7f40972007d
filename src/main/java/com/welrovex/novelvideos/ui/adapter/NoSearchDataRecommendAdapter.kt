/*
 * An adapter for `MutiItemBean` rows whose `convert` reads each holder's view type but binds no
 * data to its views.
 */
package com.welrovex.novelvideos.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.data.response.MutiItemBean

class NoSearchDataRecommendAdapter: BaseDelegateMultiAdapter<MutiItemBean, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, item: MutiItemBean) {
        holder.itemViewType
    }
}
