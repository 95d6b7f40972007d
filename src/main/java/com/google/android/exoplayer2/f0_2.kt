/*
 * Runs one of several unrelated small tasks, chosen by the integer b_3, with the two untyped
 * arguments c and d cast to whatever that case expects. The tasks deliver a player message, tick
 * down the countdown text in the logoff and logout dialogs, and send actions to the player
 * fragment. Others handle strict-mode violations, complete a TaskCompletionSource from a blocking
 * call, force-send a transport behind a latch, finish a scheduler job and forward analytics
 * events. Case 25 builds a second instance with selector 26 and posts it to the login button,
 * which splits one piece of work across two threads. If c or d does not have the type a case
 * expects, run() throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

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
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.util.Log as Logger
import com.facebook.internal.FetchedAppSettings as AppSettings
import com.facebook.internal.FetchedAppSettingsManager as AppSettingsLoader
import com.facebook.login.widget.ToolTipPopup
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
import java.util.concurrent.Callable as ResultProvider
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Each instance runs exactly one case each time run() is called. b_3 is the selector, and c and d
 * are the arguments, which every case casts for itself.
 */
class f0_2(
    @JvmField val b_3: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {
    /**
     * The when block has no return value. Each case either has a side effect or throws, and any
     * exception propagates to whichever thread runs this.
     */
    override fun run() {
        when (b_3) {
            0 -> {
                // Case 0 delivers a PlayerMessage on a thread other than the player's internal
                // one.
                val message = d as PlayerMessage
                try {
                    synchronized(message) {}
                    // A cancelled message returns before the inner try, so its handler is not
                    // called and markAsProcessed is never reached.
                    if (message.isCanceled) {
                        return
                    }
                    try {
                        message.target.handleMessage(
                            message.type, message.payload
                        )
                    } finally {
                        // The finally block marks the message processed even when handleMessage
                        // throws, so anything waiting on that flag is still released.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logger.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The exception is logged first and then rethrown wrapped, so it surfaces on
                    // the executing thread instead of being lost.
                    throw RuntimeException(e)
                }
            }

            1 -> {
                val logoffDialog = c as LogoffDialog
                val objectRef = d as Ref.ObjectRef<*>

                // The counter is decremented before formatting, so a limit of 5 displays 4. The
                // dialog field is the one source of the count shown.
                logoffDialog.countdownLimit--
                val textView = objectRef.element as LangTextView
                val confirmText = AppContextHolder.getAppContext()
                    .getString(R.string.fragment_setting_tx_log_off_confirm)
                // The confirm resource is a format string whose placeholder receives the count as
                // text.
                textView.text = String.format(confirmText, logoffDialog.countdownLimit.toString())
            }

            2 -> {
                val logoutDialog = c as LogoutDialog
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
                // The holder's position indexes episodeList directly, so a stale or out-of-range
                // position throws here.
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

                // Playback starts at the position carried by the UI state.
                PlayerFragment.startPlay(uiState.pos, playerFragment)

            }

            5 -> {
                throw UnsupportedOperationException("unity-ads is not on the class path")
            }

            6 -> {
                throw UnsupportedOperationException("unity-ads is not on the class path")
            }

            7 -> {
                throw UnsupportedOperationException("unity-ads is not on the class path")
            }

            8 -> {
                throw UnsupportedOperationException("unity-ads is not on the class path")
            }

            9 -> {
                throw UnsupportedOperationException("vungle-ads is not on the class path")
            }

            10 -> {
                throw UnsupportedOperationException("vungle-ads is not on the class path")
            }

            11 -> {
                throw UnsupportedOperationException("vungle-ads is not on the class path")
            }

            12 -> {
                throw UnsupportedOperationException("vungle-ads is not on the class path")
            }

            13 -> {
                throw UnsupportedOperationException("vungle-ads is not on the class path")
            }

            14 -> {
                throw UnsupportedOperationException("vungle-ads is not on the class path")
            }

            15 -> {
                (c as FragmentStrictMode.Policy)
                (d as Violation)
                // With no listener set on the policy, the violation is silently ignored.
                c.listener?.onViolation(d)
            }

            16 -> {
                (c as String)
                (d as Violation)
                // The violation is logged with the fragment's name and then thrown, which ends the
                // calling thread's work with that violation.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + c, d)
                throw d
            }

            17 -> {
                throw UnsupportedOperationException("no served type for this task queue")
            }

            18 -> {
                throw UnsupportedOperationException("the intent handler is package-private in firebase-messaging")
            }

            19 -> {
                val taskCompletionSource = d as TaskCompletionSource<Any?>
                val firebaseMessaging = c as FirebaseMessaging
                // Any Exception from the token fetch completes the task exceptionally. An Error escapes run()
                // and leaves the task incomplete.
                try {
                    // Tasks.await blocks until the token task finishes, and it throws when called
                    // on the main thread. That exception is caught below and stored on the task.
                    taskCompletionSource.setResult(Tasks.await(firebaseMessaging.token))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            20 -> {
                val taskCompletionSource = d as TaskCompletionSource<Any?>
                val resultProvider = c as ResultProvider<*>
                // Same contract as case 19, with call() as the result source.
                try {
                    taskCompletionSource.setResult(resultProvider.call())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            21 -> {
                // Only a SQLException from the upload is swallowed, so the latch below is still
                // counted down. Any other exception still counts the latch down before propagating.
                try {
                    val transport = c as Transport<*>
                    val priority = Priority.HIGHEST
                    // sendBlocking does not return until the send attempt ends, so the latch is
                    // counted down only after the upload finishes or fails.
                    ForcedSender.sendBlocking(transport, priority)
                } catch (e: SQLException) {
                } finally {
                    val countDown = d as CountDownLatch
                    // A thread waiting on the latch resumes only after this count-down.
                    countDown.countDown()
                }
            }

            22 -> {
                throw UnsupportedOperationException("unity-ads is not on the class path")
            }

            23 -> {
                (c as JobInfoSchedulerService).jobFinished(d as JobParameters, false)
            }

            24 -> {
                throw UnsupportedOperationException("no served type for this state source")
            }

            25 -> {
                val appId = c as String
                val loginButton = d as LoginButton

                // Settings are loaded on the calling thread. The view update is then posted as
                // case 26 to the button's UI thread, because views must be touched there.
                val settings = AppSettingsLoader.queryAppSettings(appId, false)

                // The loaded settings can be null, and case 26 handles that by doing nothing.
                val uiRunnable = f0_2(
                    26,
                    loginButton,
                    settings
                )

                // post queues case 26 on the button's message queue, so it runs after this method
                // returns.
                loginButton.post(uiRunnable)
            }

            26 -> {
                val loginButton = c as LoginButton
                // The whole tooltip step is skipped when isShielded returns true for the button.
                if (!FensaTixTracker.isShielded(loginButton)) {
                    val settings = d as AppSettings?
                    if (settings != null) {
                        try {
                            // The tooltip appears only if the settings enable it and the button is
                            // VISIBLE at the moment the post runs. Its style and display time come
                            // from the button.
                            if (settings.nuxEnabled && loginButton.getVisibility() == View.VISIBLE) {
                                ToolTipPopup(settings.nuxContent, loginButton).apply { setStyle(loginButton.toolTipStyle); setNuxDisplayTime(loginButton.toolTipDisplayTime); show() }
                            }
                        } catch (th: Throwable) {
                            // Any Throwable while building or showing the popup is handed to
                            // report instead of propagating out of the UI callback.
                            FensaTixTracker.report(loginButton, th)
                        }
                    }
                }
            }

            27 -> {
                throw UnsupportedOperationException("the player's listener relay is private in ExoPlayer")
            }

            28 -> {
                val collector = c as AnalyticsCollector
                // Forwards the released decoder's name, taken from d, to the analytics collector.
                collector.onVideoDecoderReleased(d as String)
            }

            else -> {
                val collector = c as AnalyticsCollector
                // Every selector not matched above, including negative values, ends up here and is
                // treated as a codec error.
                collector.onVideoCodecError(d as Exception)
            }

        }
    }
}
