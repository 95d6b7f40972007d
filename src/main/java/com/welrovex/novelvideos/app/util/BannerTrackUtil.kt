package com.welrovex.novelvideos.app.util

class BannerTrackUtil {
    var position: Int = -1
    var tracked: Boolean = false //首页banner是否追踪过了
    companion object {
        val instance: BannerTrackUtil by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            BannerTrackUtil()
        }
    }
}
