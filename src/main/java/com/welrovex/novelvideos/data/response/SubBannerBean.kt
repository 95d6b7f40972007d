/*
 * Adapts a name and an integer image value into a banner entry, returning imgUrl as the banner URL
 * and name as its title.
 */
package com.welrovex.novelvideos.data.response

import com.welrovex.novelvideos.app.view.banner.entity.BaseBannerInfo
import java.io.Serializable

data class SubBannerBean(
    val name: String?,
    val imgUrl: Int?,
) : BaseBannerInfo, Serializable {
    override fun getXBannerUrl(): Int? {
        return imgUrl
    }

    override fun getXBannerTitle(): String? {
        return name
    }
}
