package com.welrovex.novelvideos.ui.adapter.binder

import android.view.View
import android.widget.ImageView
import appcontext.AppContextHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.textview.LangTextView

/**
 * Tap on "more" under the rank rows of the older home list. Expanded, it folds the rows back to
 * the first one; folded, it opens them all (BindingRunnable, posted after the tap).
 */
class RankDramaBottomBinderBindData1(private val holder: BaseViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        if (NetworkConfig.rankToggled) {
            NetworkConfig.rankToggled = false
            holder.getView<LangTextView>(R.id.tv_more).text =
                AppContextHolder.getApp().getString(R.string.fragment_home_rank_expand_title)
            holder.getView<ImageView>(R.id.img_action).setImageResource(R.mipmap.home_rank_down)
            var firstRankItem = true
            HomeItemBinders.homeAdapter?.data?.let { list ->
                list.forEach {
                    // type 9: rank rows; only the first one stays visible when folded
                    if (it.type == 9) {
                        it.canShow = firstRankItem
                        firstRankItem = false
                    }
                }
                HomeItemBinders.homeAdapter?.notifyItemRangeChanged(NetworkConfig.itemOffset + 1, list.size)
            }
        } else {
            NetworkConfig.rankToggled = true
            view.post(BindingRunnable(holder, 2))
        }
    }
}
