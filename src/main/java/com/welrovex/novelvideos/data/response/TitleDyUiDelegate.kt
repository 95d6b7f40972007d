package com.welrovex.novelvideos.data.response

import java.io.Serializable

/**
 * A home feed row that carries a section title (hot, list, rank headers and the banner row).
 */
open class TitleDyUiDelegate : BaseDyUiBean(), Serializable {
    var title: String? = null
}
