/*
 * Binds search results in one of two row styles, chosen per item by showStyle: 0 gives a text-only
 * row, and any other value gives a full row with a cover, episode progress and a description. In
 * both styles the part of the name that matches keyword is colored, so keyword must be assigned
 * before the first bind. The full row opens the player directly when fragmentHolder is set, while
 * the text row hands its click to SearchItemClickListener along with this adapter, the holder and
 * the item.
 */
package com.welrovex.novelvideos.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import appcontext.AppContextHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.ui.fragment.home.SearchFragment
import java.util.Locale
import keyboard.KeyboardUtils
import com.welrovex.novelvideos.app.util.ViewExt
import listeners.SearchAdapterListener
import converter.ChineseConverter
import com.bumptech.glide.load.MultiTransformation

class SearchItemAdapter(i: Int, list: MutableList<EpisodeInfoBean>?) : BaseQuickAdapter<EpisodeInfoBean, BaseViewHolder>(i, list) {
    /**
     * Because this is lateinit, reading it in convert before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyword: String
    /**
     * Its fragment is cast to SearchFragment on click; while this is null, taps on the full row do
     * nothing.
     */
    var fragmentHolder: SearchAdapterListener? = null

    override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean) {
        item.apply {
            // The two branches differ only in which container is shown and which TextView gets the
            // name; the full row also fills the episodes, description and cover.
            if(showStyle == 0){
                holder.getView<LinearLayout>(R.id.root_data_view).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.root_text_view).visibility = View.VISIBLE
                var indexOf = -1;
                val lowerKeyword = keyword.lowercase(Locale.getDefault())
                val lowerName = name?.lowercase(Locale.getDefault())
                if (lowerName != null){
                    // Matching ignores case under the default locale and finds only the first hit:
                    // the keyword Love in True love gives index 5.
                    indexOf = lowerName.indexOf(lowerKeyword, 0)
                }
                if (indexOf >= 0){
                    var name = name;
                    if(NetworkConfig.language == "zh-TW"){
                        name = ChineseConverter.toTraditional(name)
                    }
                    val text = SpannableStringBuilder(name)
                    // The span starts at the hit and runs for keyword.length characters, e.g. 5 to
                    // 9 in the example above, coloring love; in zh-TW the converted name is
                    // spanned at the index found in the unconverted name.
                    text.setSpan(ForegroundColorSpan(AppContextHolder.getContext().resources.getColor(R.color._FC4037)), indexOf, indexOf + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.getView<TextView>(R.id.root_text_tv).text =  text
                }else{
                    // When there is no hit, or the name is null, the name is shown unstyled.
                    holder.getView<TextView>(R.id.root_text_tv).text = name
                }
            }else{
                holder.getView<LinearLayout>(R.id.root_data_view).visibility = View.VISIBLE
                holder.getView<LinearLayout>(R.id.root_text_view).visibility = View.GONE
                var indexOf = -1;
                val lowerKeyword = keyword.lowercase(Locale.getDefault())
                val lowerName = name?.lowercase(Locale.getDefault())
                if (lowerName != null){
                    indexOf = lowerName.indexOf(lowerKeyword, 0)
                }
                if (indexOf >= 0){
                    var name = name;
                    if(NetworkConfig.language == "zh-TW"){
                        name = ChineseConverter.toTraditional(name)
                    }
                    val text = SpannableStringBuilder(name)
                    text.setSpan(ForegroundColorSpan(AppContextHolder.getContext().resources.getColor(R.color._FC4037)), indexOf, indexOf + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.getView<TextView>(R.id.tv_theater_name).text =  text
                }else{
                    holder.getView<TextView>(R.id.tv_theater_name).text = name
                }
                // When every episode is out, update01 gets the count; otherwise update02 gets the
                // published and total counts, e.g. 20 and 60.
                if(publishCount == total_episode_number){
                    holder.getView<LangTextView>(R.id.tv_updated_episode).text = String.format(AppContextHolder.getContext().getString(R.string.play_choose_ep_update01), publishCount.toString())
                }else{
                    holder.getView<LangTextView>(R.id.tv_updated_episode).text = String.format(AppContextHolder.getContext().getString(R.string.play_choose_ep_update02), publishCount.toString(),total_episode_number.toString())
                }
                holder.getView<LangTextView>(R.id.desc_tv).setText(videoDetails)

                Glide.with(AppContextHolder.getContext())
                    .load(item.thumb)
                    .placeholder(R.drawable.shape_placeholder)
                    // Cropped to fill, with the 8dp corners the home banners use.
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.dp_8))))
                    .skipMemoryCache(true)
                    .into(holder.getView<ImageView>(R.id.iv_theater_cover))
            }


            // This handler is registered on every bind whatever the style, so the hidden container
            // also gets one.
            ViewExt.clickWithFilter(holder.getView<View>(R.id.root_data_view)) { view ->
                fragmentHolder?.apply {
                    val index = holder.adapterPosition
                    // Hides the keyboard before leaving the search screen, then tracks the click
                    // and opens the player with location search.
                    KeyboardUtils.hideKeyboard((fragment as SearchFragment).requireActivity())
                    EventTracker.trackEvent("a_SearchResult_Click","EVENT_TOKEN_4")
                    view.findNavControllerByView().navigateAction(R.id.action_to_playerFragment, bundleOf("vid" to item.vid, "location" to "search"))
                }
            }

            // Replaces any listener a recycled holder had, so the click refers to the item bound
            // now.
            holder.getView<LinearLayout>(R.id.root_text_view).setOnClickListener(SearchItemClickListener(this@SearchItemAdapter,holder,item))


        }
    }
}
