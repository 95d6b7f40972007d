package com.welrovex.novelvideos.app.util

/** Seconds of video watched, counted up by the player's control view once per shown second. */
object WatchTime {

    /** Seconds counted toward the watch-video gift task (stored as "constatTaskTime"). */
    @JvmField
    var taskSeconds: Long = 0

    /** Seconds watched today (stored as "todayTaskTimes"). */
    @JvmField
    var todaySeconds: Int = 0
}
