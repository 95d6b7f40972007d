/*
 * Describes one titled feed section with its episode list; type defaults to -1.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class VideoFlowBean (
    var title : String?,
    var type : Int = -1,
    var config : Config?,
    var list : MutableList<EpisodeInfoBean>?
) : Serializable
