/*
 * Shows the Google Play access error as a toast and writes the same message into the fragment's
 * content view, but only while the originating PaymentCallback still applies. Mode 0 is posted
 * from onBillingUnavailable, and mode 1 is posted when the one-time product list comes back empty.
 */
package com.welrovex.novelvideos.ui.fragment.play

import app.playsession.EpisodeManager
import appcontext.AppContextHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper

/**
 * Shows the Google Play access error for the episode of the given callback.
 */
class PayToastTask(
        val listener: PaymentCallback,
        val fragment: PlayerFragment,
        val mode: Int // 0 = onError, 1 = empty skuList
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Only mode 0 touches the loading dialog, calling b() on it when it exists.
                LoadingDialogHelper.loadingView?.b()
                // The error is skipped when the current episode differs from the callback's
                // episodeId, or once onFinished has set running to false.
                if (listener.episodeId ==
                                EpisodeManager.getInstance().currentPosition && listener.running
                ) {
                    ToastBox.showToast(
                            AppContextHolder.getAppContext().getString(R.string.fragment_play_exception_to_access_gp)
                    )
                    fragment.showContent(
                            AppContextHolder.getAppContext().getString(R.string.fragment_play_exception_to_access_gp)
                    )
                }
            }

            else -> {
                // Mode 1 applies the same staleness check but leaves the loading dialog alone.
                if (listener.episodeId ==
                                EpisodeManager.getInstance().currentPosition && listener.running
                ) {
                    ToastBox.showToast(
                            AppContextHolder.getAppContext().getString(R.string.fragment_play_exception_to_access_gp)
                    )
                    fragment.showContent(
                            AppContextHolder.getAppContext().getString(R.string.fragment_play_exception_to_access_gp)
                    )
                }
            }
        }
    }
}
