package com.welrovex.novelvideos.data.response

import t9.a_2
import java.io.Serializable

data class SubBannerBean(
    val name: String?,
    val imgUrl: Int?,
) : a_2, Serializable {
    /**
     * imgUrl is an Int, returned as-is; null passes straight through.
     */
    override fun getXBannerUrl(): Int? {
        return imgUrl
    }

    override fun getXBannerTitle(): String? {
        return name
    }
}
