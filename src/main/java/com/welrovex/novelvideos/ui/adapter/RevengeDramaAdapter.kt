/*
 * Binds episode cards for a home list: a cover image, an optional corner label, a title, and a
 * click that opens the player. The item layout is picked once, when the adapter is built, from
 * NetworkConfig.language, so a later language change does not swap layouts for an existing
 * adapter. The full convert builds every part of the card, while the payload convert refreshes
 * only the label through AndroidUtils.bindTheaterTag. The owner sets pageTag, and on click it
 * decides which tracking event is sent before navigation.
 */
package com.welrovex.novelvideos.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.app.util.ViewExt
import app.playsession.AndroidUtils

/**
 * Languages other than ja, en and ko get home_revenge_item_layout; those three get
 * home_revenge_item_layout2.
 */
class RevengeDramaAdapter(list: ArrayList<EpisodeInfoBean>) : BaseQuickAdapter<EpisodeInfoBean, BaseViewHolder>(if(!listOf("ja","en","ko").contains(NetworkConfig.language)) R.layout.home_revenge_item_layout else R.layout.home_revenge_item_layout2, list) {

    /**
     * Compared against three fixed show tags on click; any other value, including the empty
     * default, sends no event but still navigates.
     */
    var pageTag: String = ""

    override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean) {
        holder.itemView.setTag(holder.getAdapterPosition())
        item.let { bean ->
            Glide.with(AppContextHolder.getContext())
                .load(bean.thumb)
                .placeholder(R.drawable.shape_placeholder)
                .downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.DEFAULT)
                .skipMemoryCache(true)
                .into(holder.getView<ImageView>(R.id.iv_image))


            val label = holder.getView<LShapeTextView>(R.id.stv_label)
            // The label is hidden for a null or empty list; otherwise only the first entry is
            // shown.
            if (bean.label.isNullOrEmpty()){
                label.visibility = View.GONE
            }else{
                label.visibility = View.VISIBLE
                Log.e("RevengeDramaAdapter", "RevengeDramaAdapter")
                if(bean.label?.get(0)?.iden == "TAG_VIDEO_UPDATED"){
                    label.setText(AppContextHolder.getContext().resources.getString(R.string.fragment_upgrade_txt))
                }else if(bean.label?.get(0)?.iden == "TAG_VIDEO_NEW"){
                    label.setText(AppContextHolder.getContext().resources.getString(R.string.new_arrival))
                }else{
                    // A literal backslash-n, then //n, then /n become real line breaks; //n is
                    // replaced before /n so that A//nB yields A, newline, B rather than A/,
                    // newline, B.
                    label.text  = bean.label?.get(0)?.name?.replace("\\n","\n")?.replace("//n","\n")?.replace("/n","\n")
                }

                // The gradient is applied only when both colors are present; Color.parseColor
                // throws on a string it cannot parse.
                if (!bean.label?.get(0)?.color1.isNullOrEmpty() && !bean.label?.get(0)?.color2.isNullOrEmpty()) {
                    label.getShapeDrawableBuilder()?.let {
                        it.setGradientColors(intArrayOf(Color.parseColor(bean.label?.get(0)?.color1),Color.parseColor(bean.label?.get(0)?.color2)))
                        it.intoBackground()
                    }
                }

                bean.label?.get(0)?.name

                label.shapeDrawableBuilder.radius = AppContextHolder.getContext().resources.getDimension(R.dimen.dp_10)
            }


            // English and Korean use the default typeface and every other language uses monospace,
            // for both the title and the label.
            if (listOf("en", "ko").contains(NetworkConfig.language)) {
                holder.getView<LangTextView>(R.id.tv_title).setTypeface(Typeface.DEFAULT)
                label.setTypeface(Typeface.DEFAULT)
            } else {
                holder.getView<LangTextView>(R.id.tv_title).setTypeface(Typeface.MONOSPACE)
                label.setTypeface(Typeface.MONOSPACE)
            }

            holder.getView<LangTextView>(R.id.tv_title).setText(bean.name)
            ViewExt.clickWithFilter(holder.itemView) { view ->
                if (pageTag == "MainPage_List1_Show1") {
                    EventTracker.trackEvent("MainPage_List1_Click1", "EVENT_TOKEN_1")
                }else if(pageTag == "MainPage_List1_Show2"){
                    EventTracker.trackEvent("MainPage_List1_Click2", "EVENT_TOKEN_2")
                } else if (pageTag == "MainPage_List1_ShowOther") {
                    EventTracker.trackEvent("MainPage_List1_ClickOther", "EVENT_TOKEN_3")
                }
                view.findNavControllerByView().navigateAction(R.id.action_to_playerFragment, bundleOf("vid" to bean.vid, "location" to "list1"))
            }
        }
    }

    /**
     * Used for payload-based partial updates: only the label is rebound, so the cover, title and
     * click keep their earlier binding.
     */
    override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean, payloads: List<Any>) {
        item.apply {
            val label = holder.getView<LShapeTextView>(R.id.stv_label)
            AndroidUtils.bindTheaterTag(label,item.label);
        }
    }


}
