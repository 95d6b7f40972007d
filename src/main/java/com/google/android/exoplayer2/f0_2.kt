package com.google.android.exoplayer2

import analytics.EventTask
import android.app.job.JobParameters
import android.content.Intent
import android.database.SQLException
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import appcontext.AppContextHolder
import callbacks.CallbackTask
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.LogoffDialog
import com.welrovex.novelvideos.app.view.dialog.LogoutDialog
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import com.welrovex.novelvideos.ui.fragment.play.PlayerFragment
import com.welrovex.novelvideos.viewmodel.PlayerViewModel
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.VungleError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.load.BaseAdLoader
import common.AppSettings
import common.AppSettingsLoader
import common.WorkQueue
import app.fensatix.FensaTixTracker
import listeners.StateListener
import media.MediaInfo
import com.google.firebase.messaging.WithinAppServiceBinder.IntentHandler
import messaging.ResultProvider
import relay.EventRelay
import reports.ReportSender
import runtime.DeliveryRuntime
import runtime.RuntimeTransport
import tasks.TaskNode
import transport.EventTransport
import util.Logger
import util.StateSource
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runnable that dispatches on b_3 and reads c and d as that case's two arguments. Each case casts
 * them to its own types, so a mismatched pairing fails with ClassCastException only when run()
 * executes, not at construction.
 */
class f0_2(
    @JvmField val b_3: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {
    override fun run() {
        when (b_3) {
            0 -> {
                val message = d as z1_2
                try {
                    synchronized(message) {}
                    // The inner finally marks the message done even when delivery throws, so
                    // anything waiting on it is released before the error propagates.
                    try {
                        message.a.a(
                            message.d, message.e
                        )
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logger.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // Wrapped unchecked so the failure escapes run() on the external thread after
                    // logging.
                    throw RuntimeException(e)
                }
            }

            1 -> {
                val logoffDialog = c as LogoffDialog
                val objectRef = d as Ref.ObjectRef<*>

                // Decremented before formatting, so the first tick shows one less than the
                // starting limit, e.g. a limit of 5 displays 4.
                logoffDialog.countdownLimit--
                val textView = objectRef.element as LangTextView
                val confirmText = AppContextHolder.getAppContext()
                    .getString(R.string.fragment_setting_tx_log_off_confirm)
                textView.text = String.format(confirmText, logoffDialog.countdownLimit.toString())
            }

            2 -> {
                val logoutDialog = c as LogoutDialog
                // Same countdown as case 1: the label ends in " (%s)", so with a limit of 3 this
                // tick shows the sign-out text followed by " (2)".
                logoutDialog.countdownLimit--
                val txSignOut = AppContextHolder.getAppContext()
                        .getString(R.string.fragment_setting_tx_sign_out) + " (%s)"
                (d as TextView).text = String.format(
                    txSignOut,
                    logoutDialog.countdownLimit.toString()
                )
            }

            3 -> {
                val playerFragment = c as PlayerFragment
                val tikTokViewHolder = d as TikTokViewHolder

                val viewModel = playerFragment.viewModel as PlayerViewModel

                val episodeList = playerFragment.episodeList
                // The holder's position must be a valid index into episodeList. A null vid or id
                // is passed as an empty string, and dramaNum comes from the same element.
                episodeList[tikTokViewHolder.position].let { episode ->
                    (episode as EpisodeInfoBean).let { episodeInfoB ->
                        viewModel.userVideoPraise(
                            episodeInfoB,
                            episodeInfoB.vid ?: "",
                            episodeInfoB.id ?: "",
                            (episodeList[tikTokViewHolder.position] as EpisodeInfoBean).dramaNum.toString(),
                            tikTokViewHolder,
                            "1"
                        )
                    }
                }
            }

            4 -> {
                val playerFragment = c as PlayerFragment

                val uiState = d as PlayerUiState

                PlayerFragment.startPlay(uiState.pos, playerFragment)

            }

            5 -> {
                (c as BiddingBaseManager)
                (d as BiddingSignals)
                BiddingBaseManager.a(c, d)
            }

            6 -> {
                (c as BiddingBaseManager)
                (d as String)
                BiddingBaseManager.b(c, d)
            }

            7 -> {
                (c as ShowOperationState)
                (d as String)
                ShowOperationState.b(c, d)
            }

            8 -> {
                (c as ShowOperationState)
                (d as UnityAds.UnityAdsShowCompletionState)
                ShowOperationState.d(c, d)
            }

            9 -> {
                (c as VungleInitializer)
                (d as com.vungle.ads.e0_2)
                VungleInitializer.d(c, d)
            }

            10 -> {
                (c as com.vungle.ads.e0_2)
                (d as VungleError)
                VungleInitializer.a(c, d)
            }

            11 -> {
                (c as BaseAdLoader)
                (d as com.vungle.ads.internal.load.a_2)
                BaseAdLoader.a(c, d)
            }

            12 -> {
                (c as com.vungle.ads.internal.network.l_2)
                (d as String)
                com.vungle.ads.internal.network.l_2.a(c, d)
            }

            13 -> {
                (c as com.vungle.ads.internal.platform.b)
                (d as Consumer<*>)
                com.vungle.ads.internal.platform.b.a(c, d)
            }

            14 -> {
                (c as com.vungle.ads.internal.ui.j_2)
                (d as WebView)
                com.vungle.ads.internal.ui.j_2.b(c, d)
            }

            15 -> {
                (c as FragmentStrictMode.Policy)
                (d as Violation)
                FragmentStrictMode.b(c, d)
            }

            16 -> {
                (c as String)
                (d as Violation)
                FragmentStrictMode.a(c, d)
            }

            17 -> {
                val node = c as TaskNode
                val queue = d as WorkQueue
                // finish runs in finally, so the queue releases the node even when its callback
                // throws.
                try {
                    (node.callback as Runnable).run()
                } finally {
                    queue.finish(node)
                }
            }

            18 -> {
                IntentHandler.handle(d as Intent)
            }

            19 -> {
                val taskCompletionSource = d as TaskCompletionSource<Any?>
                val firebaseMessaging = c as FirebaseMessaging
                // Any Exception from a() completes the task exceptionally. An Error escapes run()
                // and leaves the task incomplete.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            20 -> {
                val taskCompletionSource = d as TaskCompletionSource<Any?>
                val resultProvider = c as ResultProvider
                // Same contract as case 19, with compute() as the result source.
                try {
                    taskCompletionSource.setResult(resultProvider.compute())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            21 -> {
                val sender = c as ReportSender
                // Only a SQLException from the upload is swallowed, so the latch below is still
                // counted down. Any other exception leaves the latch uncounted.
                try {
                    val transport: EventTransport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport is RuntimeTransport) {
                        val context = transport.deliveryContext.withPriority(priority)
                        DeliveryRuntime.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = com.bumptech.glide.e.i("ForcedSender")
                        // Level 5 is Log.WARN, so the warning is built only when that tag logs
                        // warnings.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(
                                tag, String.format(
                                    "Expected instance of `TransportImpl`, got `%s`.",
                                    transport
                                )
                            )
                        }
                    }
                } catch (e: SQLException) {
                }

                // Counted down after the upload attempt, so a thread awaiting this latch resumes
                // only once the forced send has been tried.
                val countDown = d as CountDownLatch
                countDown.countDown()
            }

            22 -> {
                Store.a(c as Int?, d as String)
            }

            23 -> {
                (c as JobInfoSchedulerService).jobFinished(d as JobParameters, false)
            }

            24 -> {
                // State is read when run() executes, not when the runnable was built.
                val state = (c as StateSource).currentState()
                (d as StateListener).onStateChanged(state)
            }

            25 -> {
                val appId = c as String
                val loginButton = d as LoginButton

                // Settings are loaded on the calling thread. The view update is then posted as
                // case 26 to the activity's UI thread, because views must be touched there.
                val settings = AppSettingsLoader.load(appId, false)

                val uiRunnable = f0_2(
                    26,
                    loginButton,
                    settings
                )

                loginButton.getActivity().runOnUiThread(uiRunnable)
            }

            26 -> {
                val loginButton = c as LoginButton
                // Does nothing while the tracker marks this button as shielded, and also when no
                // settings were loaded.
                if (!FensaTixTracker.isShielded(loginButton)) {
                    val settings = d as AppSettings?
                    if (settings != null) {
                        try {
                            // The button changes only when the settings are enabled and it is
                            // currently visible.
                            if (settings.enabled && loginButton.getVisibility() == View.VISIBLE) {
                                loginButton.h(settings.content)
                            }
                        } catch (th: Throwable) {
                            // Any Throwable is handed to the tracker instead of escaping to the UI
                            // thread.
                            FensaTixTracker.report(loginButton, th)
                        }
                    }
                }
            }

            27 -> {
                val relay = c as EventRelay
                val player = (relay.owner as b0_2).b
                val info = d as MediaInfo
                // The info is stored on the player before the event built from it is sent.
                player.h0 = info
                val event = androidx.camera.camera2.internal.compat.workaround.a_2(info, 21)
                player.n.e(25, event)
            }

            28 -> {
                val relay = c as EventRelay
                val collector = (relay.owner as b0_2).b.s
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1019, EventTask(eventTime, d as String, 3))
            }

            else -> {
                // Catch-all for every other b_3 value, including negatives and anything above 28.
                // d must be an Exception here.
                val relay = c as EventRelay
                val collector = (relay.owner as b0_2).b.s
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1030, CallbackTask(eventTime, d as Exception, 21))
            }

        }
    }
}
