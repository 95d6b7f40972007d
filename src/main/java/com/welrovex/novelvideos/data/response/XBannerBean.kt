/*
 * Carries one banner entry, with Gson mapping img_url and jump_url onto imgUrl and jumpUrl, and
 * gives its image and title through the BaseBannerInfo overrides.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b
import com.welrovex.novelvideos.app.view.banner.entity.BaseBannerInfo

data class XBannerBean(
    var vid: String?,
    var id: String?,
    var name: String?,
    var thumb: String?,
    var thumb2: String?,
    var thumb_horizontal: String?,
    var total_episode_number: String?,
    var publishCount: String?,
    @b("img_url") val imgUrl: String?,
    @b("jump_url") val jumpUrl: String?,
    var label: List<TheaterTagBean>?
):BaseBannerInfo, Serializable  {

    /**
     * Equality checks only vid, id, name and imgUrl, so entries differing just in thumbs, label or
     * jumpUrl count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is XBannerBean
                && this.vid == other.vid
                && this.id == other.id
                && this.name == other.name
                && this.imgUrl == other.imgUrl
    }

    /**
     * Hashes the same four fields equals compares, so equal entries always share a hash.
     */
    override fun hashCode(): Int {
        return listOf(vid, id, name, imgUrl).hashCode()
    }

    /**
     * The banner image comes from thumb2, not from imgUrl or thumb.
     */
    override fun getXBannerUrl(): String? {
        return thumb2
    }

    override fun getXBannerTitle(): String? {
        return name
    }
}
