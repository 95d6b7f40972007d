/*
 * Provides a RecyclerView adapter for find_video_item rows. getItemCount reports zero rows, so
 * RecyclerView never calls onBindViewHolder. The ViewHolder finds the row's child views once when
 * it is created.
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

class FindNewsVideoAdapter() : RecyclerView.Adapter<FindNewsVideoAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot set to false, because RecyclerView adds rows to
        // the parent itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.find_video_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = null
        data!!
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout

        init {
            val videoView: FindVideoView = view.findViewById(R.id.find_video_view)
            val tagView: TextView = view.findViewById(R.id.tag1)
            val loadingLayout: ConstraintLayout = view.findViewById(R.id.ll_loading)
            val errorLayout: ConstraintLayout = view.findViewById(R.id.ll_error)
            // The thumbnail, title, count and watch views are looked up inside the FindVideoView
            // rather than the row root.
            val thumb: ImageView = videoView.findViewById(R.id.iv_thumb)
            val title: LangTextView = videoView.findViewById(R.id.tv_title)
            val num: LangTextView = videoView.findViewById(R.id.tv_num)
            val watch: LangTextView = videoView.findViewById(R.id.tv_watch)
            // Only the container is kept as a field; the other lookups stay local to init.
            container = view.findViewById(R.id.container)
            // The holder is tagged onto its root view so that code holding only the row view can
            // get the holder back with getTag.
            view.setTag(this)
        }
    }
}
