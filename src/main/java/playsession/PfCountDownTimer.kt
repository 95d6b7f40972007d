package playsession

import android.os.CountDownTimer

/**
 * Countdown whose subclasses give the tick and finish actions. timerStart(false) leaves a countdown
 * that is already running as it is; timerStart(true) starts it over.
 */
abstract class PfCountDownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private var timer: CountDownTimer? = null

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun timerStart(restart: Boolean) {
        if (timer != null && !restart) return
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                this@PfCountDownTimer.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                synchronized(this@PfCountDownTimer) { timer = null }
                this@PfCountDownTimer.onFinish()
            }
        }.start()
    }

    @Synchronized
    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
