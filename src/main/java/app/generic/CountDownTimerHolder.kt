package app.generic

import com.welrovex.novelvideos.app.util.common.CountDownHelper

/**
 * The one countdown of the rewarded-ad task row, shared by the task adapters: the running timer
 * and the milliseconds it has left. CountDownHelper (mode 1) takes 1000 off on each tick and puts
 * 10000 back when it finishes. The Christmas dialog's ad button has its own pair (mode 0).
 */
object CountDownTimerHolder {
    @JvmField
    var timer: CountDownHelper? = null

    @JvmField
    var remainingMillis: Long = 10000L

    @JvmField
    var festivalTimer: CountDownHelper? = null

    @JvmField
    var festivalRemainingMillis: Long = 10000L
}
