/*
 * Wraps PfCountDownTimer with a fixed 1000 argument; it ignores each tick and, on finish, posts
 * EventMessage(-1, 31) to the default EventBus.
 */
package com.welrovex.novelvideos.data.manager

import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import playsession.PfCountDownTimer

internal class ConsCountDownTimer(millisInFuture: Long) :
    PfCountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        AppInfoHelper.getDefault().post(EventMessage(-1, 31))
    }
}
