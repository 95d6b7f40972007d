package callback

import app.billing.ProductDetailsStore
import com.welrovex.novelvideos.app.util.common.EventTracker

/**
 * Permission callback kept by AndroidUtils.requestNotificationPermission: execute() runs when
 * nothing needs asking, onGranted()/onDenied() when MainActivity gets the answer. Modes 14 and 15
 * are the home screens' notification requests; 13 and 16 are the pay screens' callbacks, which
 * ask for no permission.
 */
class ActionRunnable(private val mode: Int) : ProductDetailsStore {

    fun execute() {
    }

    fun onGranted() {
        when (mode) {
            // The home screens log the same event when they find notifications newly enabled.
            14, 15 -> EventTracker.trackEvent("a_SysNoti_GetPermission", "ld8ds3")
        }
    }

    fun onDenied() {
    }
}
