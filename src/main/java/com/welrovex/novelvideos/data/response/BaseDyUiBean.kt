/*
 * Base for serializable UI items, where -1 is the default type and refresh flag.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

open class BaseDyUiBean : Serializable {
    var type: Int = -1
    var trackTag: String=""
    var needRefreshList: Int=-1
}
