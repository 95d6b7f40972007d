/*
 * Inflates the find_video_item layout into a view holder that looks up and keeps its child views.
 * The video-related views are found inside FindVideoView rather than the whole item. Each holder
 * is stored as its item view's tag. The adapter reports zero items.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.app.view.videoview.FindVideoView

class FindVideoAdapter : RecyclerView.Adapter<FindVideoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the inflated root get layout params from the
        // RecyclerView without being added to it, because RecyclerView attaches item views itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.find_video_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // No item data is ever supplied, so binding always fails
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        // With a count of zero the RecyclerView asks for no positions, so neither creation nor
        // binding is triggered through this adapter.
        return 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every field is non-null, so an id missing from the layout makes construction throw
         * instead of leaving a null view.
         */
        val videoView: FindVideoView
        val tvName: TextView
        val llLoading: ConstraintLayout
        val llError: ConstraintLayout
        val ivThumb: ImageView
        val tvTitle: LangTextView
        val tvNum: LangTextView
        val tvWatch: LangTextView
        val container: FrameLayout

        init {
            // videoView must be assigned before the four lookups below that search inside it.
            videoView = itemView.findViewById<FindVideoView>(R.id.find_video_view)
            tvName = itemView.findViewById<TextView>(R.id.tag1)
            llLoading = itemView.findViewById<ConstraintLayout>(R.id.ll_loading)
            llError = itemView.findViewById<ConstraintLayout>(R.id.ll_error)
            // These ids are searched only under find_video_view, so they must be its descendants,
            // not siblings elsewhere in the item.
            ivThumb = videoView.findViewById<ImageView>(R.id.iv_thumb)
            tvTitle = videoView.findViewById<LangTextView>(R.id.tv_title)
            tvNum = videoView.findViewById<LangTextView>(R.id.tv_num)
            tvWatch = videoView.findViewById<LangTextView>(R.id.tv_watch)
            container = itemView.findViewById<FrameLayout>(R.id.container)
            // Code that holds only the item view can get this holder back with getTag.
            itemView.setTag(this)
        }
    }
}
