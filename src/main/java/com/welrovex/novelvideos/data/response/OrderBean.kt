package com.welrovex.novelvideos.data.response

import java.io.Serializable

/**
 * An order issued by the server, known by its trade number.
 */
open class OrderBean : Serializable {
    var trade_no: String? = null
}
