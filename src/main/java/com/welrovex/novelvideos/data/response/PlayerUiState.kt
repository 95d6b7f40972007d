/*
 * Generic result holder; left at its defaults, it reports success, null data, empty errors and
 * position 0.
 */
package com.welrovex.novelvideos.data.response

data class PlayerUiState<T>constructor(
    var isSuccess: Boolean = true,
    var data: T? = null,
    var errorCode: String = "",
    var errorMsg: String = "",
    var pos: Int = 0,
)
