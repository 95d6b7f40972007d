/*
 * Wraps a non-null ArrayList of EpisodeInfoBean entries as one Serializable object.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

data class SearchResultBean(
    val list: ArrayList<EpisodeInfoBean>
) : Serializable
