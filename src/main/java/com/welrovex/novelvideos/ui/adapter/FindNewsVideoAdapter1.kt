/*
 * Binds a list of EpisodeNewInfoBean records into explore-page cards inflated from
 * find_video_item1, and looks up most card views inside the card's FindVideoView01.
 * onBindViewHolder fills the thumbnail, round image, first label, title, details, like count and
 * episode text, then attaches click handlers. The like area calls praiseVideo in a coroutine and
 * writes the reply back into the item; the episode area, round image and background navigate to
 * the player fragment with the item's vid and dramaNum. items must be set before binding, and
 * measureHelper must be set whenever measureSize is non-null.
 */
package com.welrovex.novelvideos.ui.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.js.player.player.render.MeasureHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.app.view.videoview.FindVideoView01
import com.welrovex.novelvideos.data.response.EpisodeNewInfoBean
import com.welrovex.novelvideos.app.util.ViewExt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FindNewsVideoAdapter1 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list reports zero items, so no bind runs until a list is assigned.
     */
    var items: List<EpisodeNewInfoBean>? = null
    /**
     * Only checked for null as a switch; its contents are never read, because the size comes from
     * measureHelper.
     */
    var measureSize: IntArray? = null
    /**
     * Must be non-null whenever measureSize is non-null, since the bind dereferences it with !!.
     */
    var measureHelper :MeasureHelper? = null

    override fun getItemCount(): Int {
        return this.items?.size ?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // The cast and the !! rely on holders from onCreateViewHolder and a list that still covers
        // position.
        val item = items!![position]

        if (measureSize != null) {
            val layoutParams = viewHolder.thumbImage.layoutParams
            // Index 0 of the result becomes the thumbnail width and index 1 its height; every card
            // is measured from the same NetworkConfig inputs.
            val measuredSize: IntArray = measureHelper!!.doMeasureFind(NetworkConfig.measureWidth,NetworkConfig.measureHeight)
            layoutParams.width = measuredSize[0]
            layoutParams.height = measuredSize[1]
            viewHolder.thumbImage.setLayoutParams(layoutParams)

        }
        // The same thumb URL goes into both the large thumbnail and the round image, each showing
        // black until loaded; the application context ties the requests to the app rather than to
        // a screen.
        Glide.with(AppContextHolder.getApp())
                .load(item.thumb)
                .placeholder(android.R.color.black)
                .centerCrop()
                .into(viewHolder.thumbImage)
        Glide.with(AppContextHolder.getApp())
                .load(item.thumb)
                .placeholder(android.R.color.black)
                .centerCrop()
                .into(viewHolder.circleImage)

        // Only the first label is ever shown; null and empty lists both hide the label view.
        if (item.label.isNullOrEmpty()){
            viewHolder.labelText.visibility = View.GONE
        }else{
            viewHolder.labelText.visibility = View.VISIBLE
            viewHolder.labelText.text = item.label?.get(0)?.name
            // Two known iden values swap the server name for localized strings, overriding the
            // text set just above.
            if (item.label?.get(0)?.iden == "TAG_VIDEO_UPDATED") {
                viewHolder.labelText.text = AppContextHolder.getApp().resources.getString(R.string.fragment_upgrade_txt)
            } else if (item.label?.get(0)?.iden == "TAG_VIDEO_NEW") {
                viewHolder.labelText.text = AppContextHolder.getApp().resources.getString(R.string.new_arrival)
            } else {
                // Removes literal backslash-n pairs, real newlines, "//n" and "/n"; because "//n"
                // goes before "/n", "a//nb" becomes "ab" rather than "a/b".
                viewHolder.labelText.text = item.label?.get(0)?.name?.replace("\\n", "")?.replace("\n", "")?.replace("//n","")
                    ?.replace("/n","")
            }
              // The gradient is applied only when both colours are present, and only if the view
              // supplies a shape builder.
              if (!item.label?.get(0)?.color1.isNullOrEmpty() && !item.label?.get(0)?.color2.isNullOrEmpty()){
                  val shapeDrawableBuilder = viewHolder.labelText.shapeDrawableBuilder
                  if (shapeDrawableBuilder != null){
                      val colors = intArrayOf(Color.parseColor(item.label?.get(0)?.color1),Color.parseColor(item.label?.get(0)?.color2))
                      shapeDrawableBuilder.setGradientColors(colors)
                      shapeDrawableBuilder.intoBackground()
                  }
              }

        }

        viewHolder.titleText.text = item.name

        // Null and empty details both hide the view, so no blank line is left in the card.
        if (item.videoDetails.isNullOrEmpty()){
            viewHolder.contentText.visibility = View.GONE
        }else{
            viewHolder.contentText.visibility = View.VISIBLE
            viewHolder.contentText.text = item.videoDetails
        }

       //点赞
        item.praiseCnt!!.let {
            // Plain digits are the default, used for counts below 10000 and from 99,990,000 up.
            var count = it.toString()
            if (it >= 10000 && it < 100000) {
                // 10000 to 99999 is divided by 1000 and gets "k", so 12345 passes 12.345 to ViewExt.formatCount.
                // From 100000 up to, but not including, 9999 * 10000 = 99,990,000, the value is
                // divided by 10000 and gets "w", so 250000 passes 25.0. Counts outside both ranges
                // show their plain digits.
                count = ViewExt.formatCount(it * 1.0f / 1000) + "k"
            } else if (it >= 100000 && it < 9999 * 10000) {
                count = ViewExt.formatCount(it * 1.0f / 10000) + "w"
            }
            viewHolder.countText.text = count
        }

        // Only "0" shows the unselected heart; any other value, null included, shows the selected
        // one.
        val the = item.praiseStatus == "0"
        if (the){
            viewHolder.loveImage.setImageResource(R.mipmap.find_love_unselect)
        }else{
            viewHolder.loveImage.setImageResource(R.mipmap.find_love_selected)
        }

        val epTip = AppContextHolder.getApp().resources.getString(R.string.find_ep_tip)
        // The find_ep_tip format receives dramaNum first and publishCount second.
        viewHolder.episodeNumText.text = String.format(epTip, item.dramaNum, item.publishCount)

        // Recorded so the like reply below can tell whether this holder was rebound to another
        // position.
        viewHolder.itemPosition = position

        // toggles the like on the server, then shows the returned state and count
        viewHolder.loveLayout.setOnClickListener {
            // MainScope runs on the main thread, so the success branch can touch views directly;
            // the coroutine is not cancelled when the card leaves the screen.
            MainScope().launch {
                // A thrown network error is caught here and simply drops the click: no state or
                // view changes.
                runCatching {
                    NetworkApi.getApiService().praiseVideo(
                        mutableMapOf<String, String>().apply {
                            // Missing ids are sent as empty strings rather than omitted.
                            put("vid", item.vid ?: "")
                            put("drama_id", item.drama_id ?: "")
                            put("drama_num", item.dramaNum ?: "")
                        }
                    )
                }.onSuccess { response ->
                    if (response.isSucces()) {
                        // A successful reply without data leaves both the item and the views
                        // unchanged.
                        response.data?.let {
                            // The item keeps the answer, so a later bind shows it; the views are
                            // painted only while this holder still shows the item.
                            item.praiseStatus = it.praiseStatus
                            // A null count from the server is stored as 0.
                            item.praiseCnt = it.praiseCnt ?: 0
                            // position is the value captured at bind time; if this holder was
                            // bound to 3 and then rebound to 8, the reply for 3 finds 8 and skips
                            // painting.
                            if (viewHolder.itemPosition != position) return@let
                            // Unlike the bind path, only "1" selects the heart here; any other
                            // status, null included, shows the unselected one.
                            if (it.praiseStatus == "1") {
                                viewHolder.loveImage.setImageResource(R.mipmap.find_love_selected)
                            } else {
                                viewHolder.loveImage.setImageResource(R.mipmap.find_love_unselect)
                            }
                            val amount = it.praiseCnt ?: 0
                            var count = amount.toString()
                            // Uses the same thresholds as the bind path, so 99999 still gets "k"
                            // and 100000 switches to formatCount(10.0) with "w"; both copies must
                            // change together.
                            if (amount >= 10000 && amount < 100000) {
                                count = ViewExt.formatCount(amount * 1.0f / 1000) + "k"
                            } else if (amount >= 100000 && amount < 9999 * 10000) {
                                count = ViewExt.formatCount(amount * 1.0f / 10000) + "w"
                            }
                            viewHolder.countText.text = count
                        }
                    }
                }
            }
        }
        // The layout lookup is nullable; when the view is absent no handler is attached.
        viewHolder.episodeLayout?.let { episodeLayout ->
            ViewExt.clickWithFilter(episodeLayout) {
                //埋点
                val value = mutableMapOf<String, String>()
                value["value"] = "${item.vid}"
                // The first event carries the vid under "value"; the second carries no values.
                EventTracker.trackEvent("a_ExplorePage_Watch_Click", "k2jrh7", value)
                EventTracker.trackEvent("a_ExplorePage_OtherWat_Click", "f8e5o0")
                //跳转
                it.findNavControllerByView()!!.navigateAction(
                        R.id.action_to_playerFragment1,
                        Bundle().apply {
                            putString("vid", item.vid)
                            putString("dramaNum", item.dramaNum)
                            putString("find", "find")
                            putString("location", "explore")
                            // Only this entry point adds the popWindows extra; the round image and
                            // background send the same arguments without it.
                            putString("popWindows","pop")
                        }
                )
            }
        }
        // Sends the same two events as the episode area and opens the same destination.
        ViewExt.clickWithFilter(viewHolder.circleImage) {
            val value = mutableMapOf<String, String>()
            value["value"] = "${item.vid}"
            EventTracker.trackEvent("a_ExplorePage_Watch_Click", "k2jrh7", value)
            EventTracker.trackEvent("a_ExplorePage_OtherWat_Click", "f8e5o0")

            it.findNavControllerByView()!!.navigateAction(
                    R.id.action_to_playerFragment1,
                    Bundle().apply {
                        putString("vid", item.vid)
                        putString("dramaNum", item.dramaNum)
                        putString("find", "find")
                        putString("location", "explore")
                    }
            )
        }
        // Fires only the watch event, without the vid value, and skips the second event.
        viewHolder.backgroundLayout?.let { backgroundLayout ->
            ViewExt.clickWithFilter(backgroundLayout) {
                //event
                EventTracker.trackEvent("a_ExplorePage_Watch_Click", "k2jrh7")
                it.findNavControllerByView()!!.navigateAction(
                        R.id.action_to_playerFragment1,
                        Bundle().apply {
                            putString("vid", item.vid)
                            putString("dramaNum", item.dramaNum)
                            putString("find", "find")
                            putString("location", "explore")
                        }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; every position uses
        // this one layout.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.find_video_item1, parent, false)

        return ViewHolder(root)
    }

    /**
     * Caches the card's views once per inflation so binds avoid repeated lookups.
     */
    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        val videoView: FindVideoView01 =  root.findViewById(R.id.find_video_view)
        val tagText: TextView = root.findViewById(R.id.tag1)
        /**
         * Runs after videoView and tagText are assigned, because property initializers and init
         * blocks execute in declaration order; the tag lets code holding only the item view reach
         * its holder.
         */
        init {
            root.tag = this
        }
        val errorLayout = root.findViewById<ConstraintLayout>(R.id.ll_error)

        /**
         * These lookups search inside the FindVideoView01, while errorLayout, tagText and
         * container are found from the item root.
         */
        val thumbImage = videoView.findViewById<ImageView>(R.id.iv_thumb)
        val loveImage = videoView.findViewById<ImageView>(R.id.img_love)
        val circleImage = videoView.findViewById<RoundedImageView>(R.id.circle_img)

        val titleText = videoView.findViewById<LangTextView>(R.id.tv_title)
        val labelText = videoView.findViewById<LShapeTextView>(R.id.stv_label)
        val contentText = videoView.findViewById<LangTextView>(R.id.tv_content)
        val episodeNumText = videoView.findViewById<LangTextView>(R.id.tv_ep_num)
        val countText = videoView.findViewById<LangTextView>(R.id.tv_count)

        /**
         * Typed nullable, and the bind skips attaching handlers to these two when they are absent.
         */
        val backgroundLayout = videoView.findViewById<ConstraintLayout?>(R.id.clt_bg)
        val episodeLayout = videoView.findViewById<LinearLayout?>(R.id.ll_ep)
        val loveLayout = videoView.findViewById<LinearLayout>(R.id.ll_love)
        val container = root.findViewById<FrameLayout>(R.id.container)
        /**
         * Starts at 0 and is overwritten on every bind.
         */
        var itemPosition: Int = 0
        // The explore page looks the holder of a page up under this name.
        val bindPosition: Int get() = itemPosition
    }
}
