/*
 * Holds one banner entry; Gson maps img_url and jump_url to these fields through the aliased
 * SerializedName annotation.
 */
package com.welrovex.novelvideos.data.response

import com.google.gson.annotations.SerializedName as b
import com.welrovex.novelvideos.app.view.banner.entity.BaseBannerInfo

data class BannerBean(
    val vid: String?,
    val id: String?,
    val name: String?,
    @b("img_url")
    val imgUrl: String?,
    @b("jump_url")
    val jumpUrl: String?
): BaseBannerInfo, java.io.Serializable {
    override fun getXBannerTitle(): String? {
        return name
    }

    /**
     * Returns the image URL as the banner's image, and a null passes straight through.
     */
    override fun getXBannerUrl(): Any? {
        return imgUrl
    }

}
