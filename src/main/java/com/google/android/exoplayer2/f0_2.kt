package com.google.android.exoplayer2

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
import app.fensatix.FensaTixTracker
import com.google.android.datatransport.Transport as EventTransport
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.exoplayer2.util.Log as Logger
import com.google.android.gms.tasks.Tasks
import com.facebook.internal.FetchedAppSettings as AppSettings
import com.facebook.internal.FetchedAppSettingsManager as AppSettingsLoader
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.function.Supplier
import kotlin.jvm.internal.Ref

/**
 * Runnable that dispatches on b_3 and reads c and d as that case's two arguments. Each case casts
 * them to its own types, so a mismatched pairing fails with ClassCastException only when run()
 * executes, not at construction. Cases whose library step is not on the class path take c as a
 * plain function of d (java.util.function types).
 */
class f0_2(
    @JvmField val b_3: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {
    override fun run() {
        when (b_3) {
            0 -> {
                val message = d as PlayerMessage
                try {
                    synchronized(message) {}
                    // The inner finally marks the message done even when delivery throws, so
                    // anything waiting on it is released before the error propagates.
                    try {
                        message.target.handleMessage(
                            message.type, message.payload
                        )
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logger.e(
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

                val uiState = d as PlayerUiState<*>

                PlayerFragment.startPlay(uiState.pos, playerFragment)

            }

            5 -> {
                c!!
                d
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            6 -> {
                c!!
                (d as String)
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            7 -> {
                c!!
                (d as String)
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            8 -> {
                c!!
                d
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            9 -> {
                c!!
                d
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            10 -> {
                c!!
                d
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            11 -> {
                c!!
                d
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            12 -> {
                c!!
                (d as String)
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            13 -> {
                c!!
                (d as Consumer<*>)
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            14 -> {
                c!!
                (d as WebView)
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            15 -> {
                c!!
                (d as Violation)
                (c as java.util.function.Consumer<Any?>).accept(d)
            }

            16 -> {
                (c as String)
                (d as Violation)
                Log.d("FragmentStrictMode", "Policy violation with PENALTY_LOG in " + c, d)
            }

            17 -> {
                val node = c as Runnable
                val queue = d as java.util.function.Consumer<Runnable>
                // finish runs in finally, so the queue releases the node even when its callback
                // throws.
                try {
                    node.run()
                } finally {
                    queue.accept(node)
                }
            }

            18 -> {
                (c as java.util.function.Consumer<Intent>).accept(d as Intent)
            }

            19 -> {
                val taskCompletionSource = d as TaskCompletionSource<Any?>
                val firebaseMessaging = c as FirebaseMessaging
                // Any Exception from the token fetch completes the task exceptionally. An Error escapes run()
                // and leaves the task incomplete.
                try {
                    taskCompletionSource.setResult(Tasks.await(firebaseMessaging.token))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            20 -> {
                val taskCompletionSource = d as TaskCompletionSource<Any?>
                val resultProvider = c as Callable<*>
                // Same contract as case 19, with call() as the result source.
                try {
                    taskCompletionSource.setResult(resultProvider.call())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            21 -> {
                val sender = c as EventTransport<*>
                // Only a SQLException from the upload is swallowed, so the latch below is still
                // counted down. Any other exception leaves the latch uncounted.
                try {
                    val transport: EventTransport<*> = sender
                    val priority = Priority.HIGHEST
                    if (transport.javaClass.name == "com.google.android.datatransport.runtime.TransportImpl") {
                        // The runtime's own sender reads the transport's context and uploads it
                        // at this priority.
                        ForcedSender.sendBlocking(transport, priority)
                    } else {
                        val tag = "TRuntime.ForcedSender"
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
                // The ad store's step is not on the class path, so the call is only logged.
                (c as Int?).let { code -> Log.w("Store", "No ad store for " + code + ": " + (d as String)) }
            }

            23 -> {
                (c as JobInfoSchedulerService).jobFinished(d as JobParameters, false)
            }

            24 -> {
                // State is read when run() executes, not when the runnable was built.
                val state = (c as Supplier<*>).get()
                (d as java.util.function.Consumer<Any?>).accept(state)
            }

            25 -> {
                val appId = c as String
                val loginButton = d as LoginButton

                // Settings are loaded on the calling thread. The view update is then posted as
                // case 26 to the activity's UI thread, because views must be touched there.
                val settings = AppSettingsLoader.queryAppSettings(appId, false)

                val uiRunnable = f0_2(
                    26,
                    loginButton,
                    settings
                )

                (loginButton.context as android.app.Activity).runOnUiThread(uiRunnable)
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
                            if (settings.nuxEnabled && loginButton.getVisibility() == View.VISIBLE) {
                                com.facebook.login.widget.LoginButton::class.java.getDeclaredMethod("displayToolTip", String::class.java).apply { isAccessible = true }.invoke(loginButton, settings.nuxContent)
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
                // The player keeps its size and listener set private: the new size goes to the
                // listener c as the player's size-changed event would deliver it.
                val relay = c as Player.Listener
                val info = d as com.google.android.exoplayer2.video.VideoSize
                relay.onVideoSizeChanged(info)
            }

            28 -> {
                val relay = c as ExoPlayer
                val collector = relay.analyticsCollector
                // The collector stamps the event time and sends the decoder-released event.
                collector.onVideoDecoderReleased(d as String)
            }

            else -> {
                // Catch-all for every other b_3 value, including negatives and anything above 28.
                // d must be an Exception here.
                val relay = c as ExoPlayer
                val collector = relay.analyticsCollector
                // The collector stamps the event time and sends the codec-error event.
                collector.onVideoCodecError(d as Exception)
            }

        }
    }
}
