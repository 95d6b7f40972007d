package app.startup

import com.welrovex.novelvideos.app.view.dialog.PopupHelper

/**
 * Posted to the main looper when a login, billing or purchase step ends without going further
 * (cancelled, failed, disconnected, list shown): closes the loading popup that step opened.
 * mode tells the posting sites apart.
 */
class InitTask(val mode: Int) : Runnable {
    override fun run() {
        PopupHelper.loadingView?.b()
    }
}
