/*
 * Fills a home-list row that shows a titled, sideways-scrolling strip of episodes. The row item is
 * cast to a multi-content delegate, and the title is styled by the current app language. A fresh
 * horizontal list with its own RevengeDramaAdapter is then attached on every bind.
 */
package com.welrovex.novelvideos.ui.adapter.newbinder

import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.recycler.XRecycleView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.MutiCtDyUiDelegate
import com.welrovex.novelvideos.ui.adapter.RevengeDramaAdapter

object HorizontalListCtBinder {

    fun bindData(holder: BaseViewHolder, item: BaseDyUiBean) {
        Log.e("bindData","HorizontalListCtBinder")
        // The cast throws if the row is any other BaseDyUiBean subtype, so this binder must only
        // receive rows built as MutiCtDyUiDelegate.
        item as MutiCtDyUiDelegate
        // Records the row's current adapter position in the view tag, so it can be read back from
        // the view alone.
        holder.itemView.tag = holder.adapterPosition
        // English and Korean titles use the default bold face; every other language gets bold
        // monospace.
        if (NetworkConfig.language == "en" ||
            NetworkConfig.language == "ko") {
            holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.getView<LangTextView>(R.id.tv_title).typeface = Typeface.create("monospace", Typeface.BOLD)
        }
        holder.getView<LangTextView>(R.id.tv_title).text = item.title
        // Only Japanese sets the size, to 22dp; other languages keep whatever size the view
        // already has.
        if (NetworkConfig.language == "ja") {
            holder.getView<LangTextView>(R.id.tv_title).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f)
        }
        // The layout manager and adapter are rebuilt on each bind, replacing any left on this
        // recycled view by an earlier bind.
        holder.getView<XRecycleView>(R.id.recycler_view)
            .layoutManager = LinearLayoutManager(App.appContext, LinearLayoutManager.HORIZONTAL, false)
        val newEpisodeAdapter = RevengeDramaAdapter(
            list = item.list as ArrayList<EpisodeInfoBean>
        )
        // pageTag passes the row's tracking tag on to the inner adapter.
        newEpisodeAdapter.pageTag = item.trackTag
        holder.getView<XRecycleView>(R.id.recycler_view).adapter = newEpisodeAdapter
    }

}
