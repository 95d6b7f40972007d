/*
 * Renders the home screen's recently watched row with a plain RecyclerView.Adapter over its own
 * copy of the passed list, using one holder type whose layout depends on NetworkConfig.language.
 * onBindViewHolder reads each RecentBean's frm, watch_percentage and first label to decide which
 * of the recommend badge, progress bar and label chip are visible, then sets the title font, the
 * name and the cover. The click handler uses frm again to choose the tracking event and the
 * "location" extra before it opens the player with the item's vid. The language is read when
 * holders are created and again when they are bound, so a change reaches only rows created or
 * bound afterwards.
 */
package com.welrovex.novelvideos.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lid.lib.LabelButtonView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.RecentBean
import com.welrovex.novelvideos.app.util.ViewExt

class HomeHistoryAdapter(
    val context: Context, list: ArrayList<RecentBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init, and getItemCount and every bind read this list rather than the
     * constructor argument, so adding to or removing from the caller's list does not change what
     * is shown.
     */
    val items = arrayListOf<RecentBean>()
    val inflater: LayoutInflater = LayoutInflater.from(context)


    init {
        items.addAll(list)
    }

    override fun getItemCount() = items.size

    @SuppressLint("RestrictedApi")
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ja, en and ko use the two-line item layout
        return if (NetworkConfig.language == "ja" || NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
            // Both layouts feed the same MyViewHolder, so each must contain every view id that the
            // holder looks up.
            MyViewHolder(
                inflater.inflate(R.layout.home_his_item_layout_line2, viewGroup, false)
            )
        } else {
            MyViewHolder(
                inflater.inflate(R.layout.home_his_item_layout, viewGroup, false)
            )
        }
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val frm = items[position].frm
            // The recommend badge shows only when frm is exactly "rec"; null, empty or any other
            // value hides it.
            if (frm.isNullOrEmpty()) {
                holder.recommendButton.visibility = View.GONE
            } else if (frm == "rec") {
                holder.recommendButton.visibility = View.VISIBLE
            } else {
                holder.recommendButton.visibility = View.GONE
            }

            // Without a watch_percentage the bar is hidden rather than set to 0; with one, the
            // value goes through toInt() before it is applied.
            items[position].watch_percentage?.let {
                holder.progressBar.visibility = View.VISIBLE
                holder.progressBar.progress = (it).toInt()
            } ?: run {
                holder.progressBar.visibility = View.GONE
            }

            holder.labelView.apply {
                items[position].label?.let {
                    if (it.isNotEmpty()) {
                        visibility = View.VISIBLE
                        // Only the first label is shown: its iden picks a localized string for the
                        // updated and new-arrival tags, and any other tag uses its own name. The
                        // replacements on that name run in order, so "//n" becomes a line break
                        // before the single "/n" case could leave a stray slash; for example
                        // "A//nB" turns into "A", a line break, then "B".
                        if (items[position].label?.get(0)?.iden == "TAG_VIDEO_UPDATED") {
                            text = App.instance!!.resources.getString(R.string.fragment_upgrade_txt)
                        } else if (items[position].label?.get(0)?.iden == "TAG_VIDEO_NEW") {
                            text = App.instance!!.resources.getString(R.string.new_arrival)
                        } else {
                            // Turn escaped line-break markers in the tag name into real line breaks
                            text = items[position].label?.get(0)?.name?.replace("\\n", "\n")
                                ?.replace("//n", "\n")?.replace("/n", "\n")
                        }
                        // The gradient is applied only when both color1 and color2 are non-empty.
                        // Color.parseColor throws IllegalArgumentException for a string that is
                        // neither a #-prefixed hex value nor a known colour name.
                        if (!items[position].label?.get(0)?.color1.isNullOrEmpty() && !items[position].label?.get(
                                0
                            )?.color2.isNullOrEmpty()
                        ) {
                            shapeDrawableBuilder?.setGradientColors(intArrayOf(
                                Color.parseColor(items[position].label?.get(0)?.color1), Color.parseColor(
                                    items[position].label?.get(0)?.color2
                                )
                            ))
                            shapeDrawableBuilder?.intoBackground()
                        }
                        // The corner radius comes from dp_10 whenever the first label has a name,
                        // whether or not the gradient was applied.
                        if (items[position].label?.get(0)?.name != null) {
                            shapeDrawableBuilder.radius =
                                App.instance!!.resources.getDimension(R.dimen.dp_10)
                        }

                    } else {
                        // An empty or null label list hides the chip, which also clears any
                        // visibility left over from a recycled holder.
                        visibility = View.GONE
                    }
                } ?: run {
                    visibility = View.GONE
                }
            }

            // A recommended entry never shows the label chip, even when it has labels, because
            // this runs after the label block and overrides the visibility set there.
            if (!items[position].frm.isNullOrEmpty() && items[position].frm == "rec") {
                holder.labelView.visibility = View.GONE
            }
            // Only en and ko get the default typeface; every other language, ja included, gets a
            // bold monospace font, even though ja shares the two-line layout with en and ko.
            if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
                holder.nameView.typeface = Typeface.DEFAULT
            } else {
                holder.nameView.typeface = Typeface.create("monospace", Typeface.BOLD)
            }
            holder.nameView.text = items[position].name

            Glide.with(App.instance!!)
                .load(items[position].thumb)
                .placeholder(R.drawable.shape_placeholder)
                .centerCrop()
                .into(holder.coverView)
            // The handler captures position at bind time and branches on frm the same way the
            // badge does. "rec" rows send Recently_Favored_Click with location recent_recom. All
            // other rows send a_MainPage_Recent_Click with the 1-based row (adapterPosition 2 is
            // sent as "3") and location recent.
            ViewExt.clickWithFilter(holder.itemView) {
                val bundle = Bundle()
                if (items[position].frm.isNullOrEmpty()) {
                    bundle.putString("location", "recent")
                    EventTracker.trackEvent(
                        "a_MainPage_Recent_Click", "7az0zk", mutableMapOf(
                            "value" to (holder.adapterPosition + 1).toString()
                        )
                    )
                } else if (items[position].frm == "rec") {
                    EventTracker.trackEvent("Recently_Favored_Click", "mne0a4")
                    bundle.putString("location", "recent_recom")
                } else {
                    bundle.putString("location", "recent")
                    EventTracker.trackEvent(
                        "a_MainPage_Recent_Click", "7az0zk", mutableMapOf(
                            "value" to (holder.adapterPosition + 1).toString()
                        )
                    )
                }
                // The player destination gets vid as a string under the "vid" key, next to the
                // location set above.
                bundle.putString("vid", items[position].vid.toString())
                it.findNavControllerByView().navigateAction(R.id.action_to_playerFragment, bundle)
            }
        }
    }

    /**
     * Looks up each child view once per created holder, so onBindViewHolder can set them without
     * calling findViewById on every bind.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: LangTextView = view.findViewById(R.id.tv_name)
        val labelView: LShapeTextView = view.findViewById(R.id.stv_label)
        val coverView: ImageView = view.findViewById(R.id.iv_cover)
        val progressBar: ProgressBar = view.findViewById(R.id.home_progress)
        val recommendButton: LabelButtonView = view.findViewById(R.id.lbv_recommend)
    }
}
