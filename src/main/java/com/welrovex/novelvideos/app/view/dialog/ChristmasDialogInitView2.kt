/*
 * Handles the watch-ad button. It logs a click event, shows a loading popup, clears everything
 * pending on the dialog's handler, queues RequestAdRunnable to run after 5 seconds, and asks
 * AdLoader to schedule an ad through a CallbackAdapter.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.view.View
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import app.generic.CallbackAdapter
import ad.AdLoader as ActivityHelper
import kotlin.jvm.internal.Ref

internal class ChristmasDialogInitView2 internal constructor(
    private val dialog: ChristmasDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventTracker.trackEvent("a_FestivalAlert_WatchADClick", "yoos9e")
        val activity = dialog.activity
        LoadingDialogHelper.showLoading(activity, AppContextHolder.getContext().getString(R.string.fragment_gift_adv_loading))?.o()
        // The ObjectRef lets the CallbackAdapter share the same task reference that the delayed
        // runnable uses.
        val rewardTask = Ref.ObjectRef<Function0<Unit>>()
        rewardTask.element = RequestAdRunnable
        val handler = dialog.handler
        handler.removeCallbacks(ActionRunnable(rewardTask.element, 0))
        // Passing null removes every pending callback and message, so repeated taps do not stack
        // delayed tasks.
        handler.removeCallbacksAndMessages(null)
        // Run the request-ad task after a 5 second delay
        handler.postDelayed(ActionRunnable(rewardTask.element, 1), 5000L)
        ActivityHelper.schedule(CallbackAdapter(dialog, rewardTask))
    }
}
