package com.welrovex.novelvideos.app.network

/**
 * Launch parameters that MainActivity stores from its extras (a push notification's data). The
 * push fields are NetworkConfig's, which MainFragment01.handleLaunchArguments reads.
 */
object AlParamsStorage {
    var isFromDeepLink: Boolean by NetworkConfig::hasPushLaunch
    var jumpVid: String? by NetworkConfig::pushVid
    var jumpId: String? by NetworkConfig::pushDramaNum
    var jumpDeeplink: String? by NetworkConfig::pushWhere
    var eventId: String? by NetworkConfig::pushEventId
    var eventName: String? by NetworkConfig::pushEventName
    var statusBarHeight: Int by NetworkConfig::statusBarHeight
    var pageSource: String = ""
    var sourceType: Int = 0
}
