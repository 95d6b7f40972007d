/*
 * Binds XBannerBean items into a carousel banner. convert loads a rounded cover image with Glide
 * and fills a label chip from the item's first label entry. It also picks bold typefaces by
 * NetworkConfig.language. onBindViewHolder handles a partial refresh: when the first payload is a
 * RefreshObj whose label is "label", only the label chip is rebound through
 * AndroidUtils.bindTheaterTag. Any other bind runs the full convert through the base class.
 */
package com.welrovex.novelvideos.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import appcontext.AppContextHolder as AppContextProvider
import com.bumptech.glide.Glide
import com.hjq.shape.view.ShapeTextView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.img.CornerImageView
import com.welrovex.novelvideos.app.view.textview.LShapeTextView
import com.welrovex.novelvideos.app.view.vpbanner.BaseBannerAdapter
import com.welrovex.novelvideos.app.view.vpbanner.BaseViewHolder
import com.welrovex.novelvideos.data.enity.RefreshObj
import com.welrovex.novelvideos.data.response.XBannerBean
import app.playsession.AndroidUtils

/**
 * banner 轮播适配器
 */
class BannerAdapter(private val radius: Int) : BaseBannerAdapter() {

    override fun getItemLayoutId(): Int {
        return R.layout.home_recy_banner_item
    }

    override fun convert(holder: BaseViewHolder?, item: Any?, position: Int) {
        val item: XBannerBean? = item as XBannerBean?
        holder?.itemView?.tag = position
        val imgCover = holder?.findView(R.id.img_iv) as CornerImageView?
        imgCover?.setRoundCorner(radius)
        // The cover view must exist in the item layout. invalidateOutline is posted so the outline
        // is recomputed after the view has been laid out with its new corner radius.
        Glide.with(AppContextProvider.getContext()).load(item?.thumb2).placeholder(R.drawable.shape_placeholder).into(imgCover!!)
        imgCover.post {
            imgCover.invalidateOutline()
        }
        val stvLabel = holder?.findView(R.id.stv_label) as ShapeTextView?
        if (item?.label.isNullOrEmpty()) {
            stvLabel?.visibility = View.GONE
        } else {
            stvLabel?.visibility = View.VISIBLE
            // Only the first label entry is read. Two known iden values map to localized strings.
            // Any other value shows the server name with real line breaks and the literal
            // sequences "\n", "//n" and "/n" removed, so "New\nEp" becomes "NewEp".
            if (item?.label?.get(0)?.iden == "TAG_VIDEO_UPDATED") {
                stvLabel?.text = AppContextProvider.getContext().resources.getString(R.string.fragment_upgrade_txt)
            } else if (item?.label?.get(0)?.iden == "TAG_VIDEO_NEW") {
                stvLabel?.text = AppContextProvider.getContext().resources.getString(R.string.new_arrival)
            } else {
                stvLabel?.text = item?.label?.get(0)?.name?.let {
                    it.replace("\\n", "").replace("\n", "").replace("//n", "").replace("/n", "")
                }
            }
            // The gradient is applied only when both colors are present. Both must be strings that
            // Color.parseColor accepts, such as "#FF0000".
            if (!item?.label?.get(0)?.color1.isNullOrEmpty() && !item?.label?.get(0)?.color2.isNullOrEmpty()) {
                stvLabel?.shapeDrawableBuilder?.apply {
                    setGradientColors(intArrayOf(Color.parseColor(item?.label?.get(0)?.color1), Color.parseColor(item?.label?.get(0)?.color2)))
                }?.intoBackground()
            }

        }
        // For English and Korean the default bold face is used. For every other language a bold
        // monospace face is used, for both the play text and the label.
        if (NetworkConfig.language == "en" || NetworkConfig.language == "ko") {
            (holder?.findView(R.id.tv_play) as TextView?)?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            stvLabel?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            (holder?.findView(R.id.tv_play) as TextView?)?.typeface = Typeface.create("monospace", Typeface.BOLD)
            stvLabel?.typeface = Typeface.create("monospace", Typeface.BOLD)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            //携带负载更新
            val obj = payloads[0] as RefreshObj
            // Only the first payload is inspected, and it must be a RefreshObj.
            if (obj.label == "label") {
                val stvLabel = holder.findView(R.id.stv_label) as LShapeTextView?
                if (stvLabel != null) {
                    // The banner's adapter position is mapped to an index inside the data before
                    // lookup.
                    val bean = data[getRealPosition(position)] as XBannerBean?
                    AndroidUtils.bindTheaterTag(stvLabel, bean?.label)
                }
                // Returning here skips the full rebind, so the cover image is not reloaded when
                // only the label changes.
                return
            }
        }
        //直接更新整个item
        super.onBindViewHolder(holder, position, payloads)
    }
}
