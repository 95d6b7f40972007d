/*
 * Fills the home row for recently watched items. It casts the row to a history delegate and sets a
 * fixed title string. It then attaches a new single-row horizontal grid backed by a
 * HomeHistoryAdapter built from the delegate's list.
 */
package com.welrovex.novelvideos.ui.adapter.newbinder

import android.graphics.Typeface

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.recycler.XRecycleView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.MutiHistoryUiDelegate
import com.welrovex.novelvideos.data.response.RecentBean
import com.welrovex.novelvideos.ui.adapter.HomeHistoryAdapter

object RecentHistoryBinder {
    fun bindData(holder: BaseViewHolder, item: BaseDyUiBean) {
        item as MutiHistoryUiDelegate
        // English and Korean use the default bold face and any other language uses bold monospace;
        // no language changes the text size here.
        if (NetworkConfig.language == "en" ||
            NetworkConfig.language == "ko") {
            holder.getView<LangTextView>(R.id.tv_title)?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.getView<LangTextView>(R.id.tv_title)?.typeface = Typeface.create("monospace", Typeface.BOLD)
        }
        holder.getView<LangTextView>(R.id.tv_title).text = App.appContext.resources.getString(R.string.fragment_home_recent_watch_title)
        // A one-span grid laid out horizontally scrolls as a single row of items.
        holder.getView<XRecycleView>(R.id.recycler_view).layoutManager = GridLayoutManager(App.appContext, 1, GridLayoutManager.HORIZONTAL, false)
        // The unchecked cast expects the delegate's list to be an ArrayList of RecentBean; another
        // list type throws here.
        val newEpisodeAdapter = HomeHistoryAdapter(
            context = App.appContext,
            list = item.list as ArrayList<RecentBean>
        )
        holder.getView<XRecycleView>(R.id.recycler_view).adapter = newEpisodeAdapter
    }
}
