/*
 * Binds a home-feed banner row: it fills an XBanner carousel with up to six banner entries and
 * wires three tap targets to navigation. Tapping a banner page opens the player with that entry's
 * vid and the location "topbanner". The gift and rank icons navigate only when UserInfoManager
 * holds the matching data, and each sets NetworkConfig.canNavigate to false before navigating.
 */
package com.welrovex.novelvideos.ui.adapter.binder

import android.view.View
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.banner.XBanner
import com.welrovex.novelvideos.app.view.banner.transformers.Transformer
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.BannerItemBean
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.XBannerBean
import com.welrovex.novelvideos.app.util.ViewExt

object BannerBinder {

    fun bindData(
        holder: BaseViewHolder,
        item: HomeItemBean
    ) {
        // Throws ClassCastException for any other HomeItemBean subtype; after it, item is
        // smart-cast, so bannerList can be read.
        item as BannerItemBean
        val banner: XBanner = holder.getView(R.id.xBanner)
        // Each page is the banner's picture (thumb2), with 20px rounded corners.
        banner.imageLoader = XBanner.XBannerAdapter { _, model, view, _ ->
            Glide.with(view).load((model as XBannerBean).thumb2).transform(RoundedCorners(20)).into(view as ImageView)
        }
        // Only the first six banner entries are shown
        val list = mutableListOf<XBannerBean>().apply {
            // If bannerList is null, list stays empty and the banner receives an empty list.
            item.bannerList?.forEachIndexed { index, xBannerBean ->
                if (index <= 5) {
                    add(xBannerBean)
                }
            }
        }
        banner.setBannerData(R.layout.item_banner, list)
        banner.setTransformer(Transformer.Default)
        // position indexes the same trimmed list given to setBannerData, so a tap on page 3 reads
        // list[3]; a null vid is sent as an empty string.
        banner.itemClickListener = XBanner.OnItemClickListener { xBanner, _, _, position ->
            xBanner.findNavControllerByView().navigateAction(R.id.action_to_playerFragment, Bundle().apply {
                putString("vid", list[position].vid ?: "")
                putString("location", "topbanner")
            })
        }

        val gift = holder.getView<View>(R.id.iv_gift)
        ViewExt.clickWithFilter(gift) {
            // If userSignInfo is null, the tap does nothing: no event, no flag change, no
            // navigation.
            if (UserInfoManager.userSignInfo != null) {
                EventTracker.trackEvent("a_MainPage_Gift_Click", "wmn6qa")
                NetworkConfig.canNavigate.set(false)
                it.findNavControllerByView()
                    .navigateAction(R.id.action_tab_home_to_subfragment_signin)
            }
        }

        ViewExt.clickWithFilter(holder.getView<View>(R.id.iv_rank)) {
            // If rankTotal is null, the tap does nothing and canNavigate is left unchanged.
            if (UserInfoManager.rankTotal != null) {
                NetworkConfig.canNavigate.set(false)
                it.findNavControllerByView().navigateAction(R.id.action_tab_home_to_subfragment_rank)
            }
        }
    }
}
