/*
 * Turns a tap on a search suggestion into a new query: it hides the keyboard, sets the view
 * model's showStyle to 1, and puts the item name into the search box with the caret at its end.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.ui.fragment.home.SearchFragment
import keyboard.KeyboardUtils

//搜索
class SearchItemClickListener(
    private val adapter: SearchItemAdapter,
    private val holder: BaseViewHolder,
    private val item: EpisodeInfoBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.fragmentHolder == null) return
        val position = holder.adapterPosition
        // The holder's fragment is cast to SearchFragment, which throws if the adapter sits in
        // another fragment.
        val fragment = adapter.fragmentHolder!!.fragment as SearchFragment
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
        fragment.viewModel.showStyle = 1
        fragment.mBinding.toolbarBinding.searchInput.setText(item.name?.toString() ?: "")
        fragment.mBinding.toolbarBinding.searchInput.setSelection(item.name?.length ?: 0)
    }


}
