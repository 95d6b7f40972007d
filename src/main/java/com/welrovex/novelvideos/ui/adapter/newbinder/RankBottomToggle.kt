/*
 * Click handler for a rank section's footer row that hides or shows the section's extra rows in
 * the list adapter held by ListItemBinder. The footer's canShow flag holds the state, and each
 * click flips it, swaps the label and arrow, and removes or inserts mutiRank3CtDyUiList.
 */
package com.welrovex.novelvideos.ui.adapter.newbinder

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.BottomDyUiDelegate


class RankBottomToggle(private val holder: BaseViewHolder, private val item: BaseDyUiBean) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // When canShow is false, the rows are taken out and the flag is set true; the else branch
        // puts them back and sets it false.
        if (!(item as BottomDyUiDelegate).canShow) {
            item.canShow = true

            holder.getView<LangTextView>(R.id.tv_more).text =
                App.appContext.getString(R.string.fragment_home_rank_expand_title)
            holder.getView<ImageView>(R.id.img_action).setImageResource(R.mipmap.home_rank_down)
            // 将该item下边的view remove掉
            ListItemBinder.adapter?.data?.apply {
                val deleteList = item.mutiRank3CtDyUiList
                removeAll(deleteList)
                // The extra rows sit directly above the footer, so the range starts size rows
                // before it: a footer at 8 with 3 rows removes 5 to 7.
                ListItemBinder.adapter?.notifyItemRangeRemoved(holder.adapterPosition - deleteList.size, deleteList.size)
            }
        } else {
            item.canShow = false
            holder.getView<LangTextView>(R.id.tv_more).text =
                App.appContext.getString(R.string.fragment_home_rank_collapse_title)
            holder.getView<ImageView>(R.id.img_action).setImageResource(R.mipmap.home_rank_up)
            ListItemBinder.adapter?.data?.apply {
                // Inserting at the footer's own position pushes the footer down: with the footer
                // at 5 and 3 rows, the rows land at 5, 6 and 7, and the footer moves to 8.
                var position: Int = holder.adapterPosition
                item.mutiRank3CtDyUiList.forEach { newItem ->
                    ListItemBinder.adapter?.data!!.apply {
                        add(position, newItem)
                        position++  // 更新下一个插入位置
                    }
                }
                ListItemBinder.adapter?.notifyItemRangeInserted(holder.adapterPosition, item.mutiRank3CtDyUiList.size)
            }
        }
    }

}
