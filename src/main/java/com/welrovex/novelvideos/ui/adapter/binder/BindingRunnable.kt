/*
 * Adjusts a home-list row after layout, chosen by type. Types 0 and 1 cap one text view's maxLines
 * from another view's lineCount. Any other type switches the rank header to its collapse state and
 * reveals type-9 items. It is meant to be posted to a view, so lineCount reflects the laid-out
 * text.
 */
package com.welrovex.novelvideos.ui.adapter.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import appcontext.AppContextHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.HomeItemBean
import kotlinx.coroutines.runBlocking

class BindingRunnable(val holder: BaseViewHolder, val type: Int) :
    Runnable {
    override fun run() {
        val holder = this.holder
        when (type) {
            0 -> runBlocking {
                // Japanese uses a two-line threshold on tv_more and other languages use three;
                // reaching it limits tv_11 to one line, otherwise to two.
                if("ja".equals(NetworkConfig.language)){
                    if (holder.getView<LangTextView>(R.id.tv_more).lineCount == 2) (holder.getView<View>(R.id.tv_11) as TextView).maxLines = 1
                    else (holder.getView<View>(R.id.tv_11) as TextView).maxLines = 2
                }else if (holder.getView<LangTextView>(R.id.tv_more).lineCount == 3) (holder.getView<View>(R.id.tv_11) as TextView).maxLines = 1
                else (holder.getView<View>(R.id.tv_11) as TextView).maxLines = 2
            }
            // A two-line title leaves tv_desc three lines and a one-line title leaves four; any
            // other count leaves maxLines unchanged.
            1 -> if (holder.getView<LangTextView>(R.id.tv_title).lineCount == 2) (holder.getView<View>(R.id.tv_desc) as TextView).maxLines = 3
            else if (holder.getView<LangTextView>(R.id.tv_title).lineCount == 1) (holder.getView<View>(R.id.tv_desc) as TextView).maxLines = 4
            else -> {
                holder.getView<LangTextView>(R.id.tv_more).text = (AppContextHolder.getApp().getString(R.string.fragment_home_rank_collapse_title))
                (holder.getView<View>(R.id.img_action) as ImageView).setImageResource(R.mipmap.home_rank_up)
                HomeItemBinders.homeAdapter?.data?.let { list ->
                    list.forEach {
                        // Each element must be a HomeItemBean, or this cast throws.
                        it as HomeItemBean
                        if (it.type == 9) {
                            it.canShow = true
                        }
                    }
                    // Starts at itemOffset + 1 and uses the full list size as the count; for
                    // example, an offset of 2 with 10 items notifies from position 3 with a count
                    // of 10.
                    HomeItemBinders.homeAdapter?.notifyItemRangeChanged(NetworkConfig.itemOffset + 1, HomeItemBinders.homeAdapter?.data?.size ?: 0)
                }
            }
        }
    }
}
