package app.startup

import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper

/**
 * A step posted to the main looper by the sign-in and billing callbacks, chosen by kind: 9 (Google
 * Play disconnected), 10 (Facebook sign-in failed) and 11 (Facebook sign-in cancelled) close the
 * loading popup the flow opened.
 */
class InitTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9, 10, 11 -> LoadingDialogHelper.loadingView?.b()
        }
    }
}
