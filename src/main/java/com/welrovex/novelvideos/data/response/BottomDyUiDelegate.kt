/*
 * Serializable open subclass of TitleDyUiDelegate that adds index bounds, a show flag and a list
 * of MutiRank3CtDyUiDelegate items.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

open class BottomDyUiDelegate :TitleDyUiDelegate(),Serializable {
    var startIndex = 0
    var endIndex = 0
    var canShow = false
    /**
     * Defaults to -1, while startIndex and endIndex default to 0.
     */
    var index = -1

    var mutiRank3CtDyUiList = ArrayList<MutiRank3CtDyUiDelegate>()
}
