package com.welrovex.novelvideos.app.util.common

import android.os.CountDownTimer

/**
 * A CountDownTimer that hands its ticks and its finish to a listener set by the owner; with no
 * listener the ticks go nowhere.
 */
class TickCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    var listener: CountDownListener? = null

    override fun onTick(millisUntilFinished: Long) {
        listener?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listener?.onFinish()
    }
}
