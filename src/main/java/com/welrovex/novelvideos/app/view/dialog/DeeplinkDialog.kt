/*
 * Shows a one-time, non-cancelable dialog that plays a muted video preview and counts down three
 * seconds before opening the player screen. showDialog gates display on shared flags in
 * ConsDataManager and on NetworkConfig.deeplinkDialogBlocked, and holds navigateMutex while it
 * checks and sets them. onCreateView reads the fragment arguments (video_url, title, vid,
 * dramaNum, from, deeplink, web2app). A click on the count label or the countdown finish then
 * releases the player, builds a navigation bundle from those arguments and dismisses. showLock
 * lets only one of those two paths navigate, and dismiss clears synNo but leaves hasShowDeepDialog
 * set.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import appcontext.AppContextHolder
import com.js.player.player.player.VideoView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.ext.navigateMutex
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.CountDownObserver
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.manager.ConsDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

/**
 * The arguments Bundle must be set before show; a missing key reads as null, and that null is
 * passed into the navigation bundle unchanged.
 */
class DeeplinkDialog : BaseDialogFragment() {
    /**
     * Stays null until the coroutine launched in onCreateView runs, and stays null if the fragment
     * is no longer added by then; the safe calls on it do nothing in that case.
     */
    private var player: VideoView? = null
    /**
     * Upper bound on the seconds shown by onTick. With the 3000 ms countdown the label never
     * exceeds 3, so the default of 4 only matters once remainingCount lowers it: at 2, a tick at
     * 2400 ms shows 2 instead of 3.
     */
    private var maxWatchCount = 4
    fun showDialog(manager: FragmentManager, tag: String) {
        GlobalScope.launch(Dispatchers.Main) {
            navigateMutex.withLock {
                // If ConsDataManager.instance is null, both comparisons are null == false, which
                // is false, so nothing is shown. Both flags must be false for the dialog to
                // appear.
                if (ConsDataManager.instance?.synNo == false && ConsDataManager.instance?.hasShowDeepDialog == false) {
                    if (!NetworkConfig.deeplinkDialogBlocked.get()) {
                        // The flags are set before show and inside the lock, so a second
                        // showDialog waiting on navigateMutex sees them and returns without
                        // showing a duplicate.
                        ConsDataManager.instance?.hasShowDeepDialog = true
                        ConsDataManager.instance?.synNo = true
                        show(manager, "DeeplinkDialog")
                    }
                }
            }
        }
    }

    override fun dismiss() {
        // Does nothing when the fragment is not attached, and leaves both flags unchanged in that
        // case.
        if (isAdded && fragmentManager != null) {
            // synNo is cleared, but hasShowDeepDialog stays true, so a later showDialog still
            // fails its check unless hasShowDeepDialog is set back to false.
            ConsDataManager.instance?.synNo = false
            ConsDataManager.instance?.hasShowDeepDialog = true
            super.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of building the dialog, so the no-title
        // theme applies to it.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_deeplink, container, false)
        EventTracker.trackEvent("a_ContinueAlert_Show", "s0itc0")
        // Back press and outside touches cannot close the dialog, so only the click or the
        // countdown finish leads to dismiss.
        setCancelable(false)
        val url = arguments?.getString("video_url")
        val from = arguments?.getString("from")
        val title = arguments?.getString("title")
        val deepLink = arguments?.getString("deeplink")
        val dramaNum = arguments?.getString("dramaNum")
        val vid = arguments?.getString("vid")
        val web2app = arguments?.getBoolean("web2app")
        // Posted to the main dispatcher, so isAdded is checked again because the fragment may have
        // been removed before the coroutine runs.
        GlobalScope.launch(Dispatchers.Main) {
            if (isAdded) {
                player = VideoView(requireContext()).apply {
                    setUrl(url, null, null, null)
                }
                player?.setMute(true)
                player?.start()
            }
        }
        val tvWatchCounts = view.findViewById<LangTextView>(R.id.tv_watch_counts)
        view.findViewById<LangTextView>(R.id.tv_video_title).text = title
        var tip = "default"
        val watch = AppContextHolder.getAppContext()
            .getString(R.string.dialog_deeplink_welrovex_watch) + " %s"
        // Starts at 3 to match the 3000 ms countdown before the first tick updates it.
        val format = String.format(watch, "3")

        tvWatchCounts.text = format
        // click listener
        tvWatchCounts.setOnClickListener {
            EventTracker.trackEvent("a_ContinueAlert_Click", "js8axb")
            GlobalScope.launch(Dispatchers.Main) {
                if (!showLock.tryAcquire()) return@launch
                tvWatchCounts.isEnabled = true
                player?.release()
                // tip becomes dpdefault only when the deeplink argument is exactly deeplink; any
                // other value, including empty or null, gives default. Only the devil branch uses
                // it.
                tip = if (!deepLink.isNullOrEmpty() && deepLink == "deeplink") {
                    "dpdefault"
                } else {
                    "default"
                }
                if (isAdded) {
                    // The devil branch passes from under its own key and tip as location. The
                    // other two branches pass from as location, and the web2app branch also adds a
                    // web2app marker. All three use the same player action.
                    if (from == "devil") {
                        val bundle = Bundle()
                        bundle.putString("vid", vid)
                        bundle.putString("dramaNum", dramaNum)
                        bundle.putString("from", from)
                        bundle.putString("location", tip)

                        findNavControllerByFragment(this@DeeplinkDialog).navigateAction(
                            R.id.action_to_playerFragment,
                            bundle
                        )
                    } else if (web2app == true) {
                        val bundle = Bundle()
                        bundle.putString("vid", vid)
                        bundle.putString("dramaNum", dramaNum)
                        bundle.putString("location", from)
                        bundle.putString("web2app","web2app")
                        findNavControllerByFragment(this@DeeplinkDialog).navigateAction(
                            R.id.action_to_playerFragment,
                            bundle
                        )
                    }else {
                        val bundle = Bundle()
                        bundle.putString("vid", vid)
                        bundle.putString("dramaNum", dramaNum)
                        bundle.putString("location", from)
                        findNavControllerByFragment(this@DeeplinkDialog).navigateAction(
                            R.id.action_to_playerFragment,
                            bundle
                        )
                    }
                    // Runs after navigation is requested and clears synNo through the override
                    // above.
                    dismiss()
                }
            }
        }
        // Three seconds in total, in one-second steps. Ticks update the label, and the finish
        // repeats the click path with the same branch choice.
        CountDownHelper(3000L, 1000L).apply {
            target = object : CountDownObserver {
                    // The label shows the whole seconds left, never more than maxWatchCount.
                    override fun onTick(millisUntilFinished: Long) {
                        // For example, 2400 ms left gives (2400+999)/1000 = 3 and 1000 ms gives 1.
                        // Rounding up makes any positive remainder show at least 1.
                        tvWatchCounts.text =
                            String.format(watch, ((millisUntilFinished + 999) / 1000).coerceAtMost(maxWatchCount.toLong()).toString())
                    }

                    override fun onFinish() {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Returns if an earlier click already took the permit, so the player
                            // is not released twice and navigation is not repeated.
                            if (!showLock.tryAcquire()) return@launch
                            tvWatchCounts.isEnabled = true
                            player?.release()
                            tip = if (!deepLink.isNullOrEmpty() && deepLink == "deeplink") {
                                "dpdefault"
                            } else {
                                "default"
                            }
                            if (isAdded) {
                                if (from == "devil") {
                                    val bundle = Bundle()
                                    bundle.putString("vid", vid)
                                    bundle.putString("dramaNum", dramaNum)
                                    bundle.putString("from", from)
                                    bundle.putString("location", tip)

                                    findNavControllerByFragment(this@DeeplinkDialog).navigateAction(
                                        R.id.action_to_playerFragment,
                                        bundle
                                    )
                                } else if (web2app == true) {
                                    val bundle = Bundle()
                                    bundle.putString("vid", vid)
                                    bundle.putString("dramaNum", dramaNum)
                                    bundle.putString("location", from)
                                    bundle.putString("web2app","web2app")
                                    findNavControllerByFragment(this@DeeplinkDialog).navigateAction(
                                        R.id.action_to_playerFragment,
                                        bundle
                                    )
                                }else {
                                    val bundle = Bundle()
                                    bundle.putString("vid", vid)
                                    bundle.putString("dramaNum", dramaNum)
                                    bundle.putString("location", from)
                                    findNavControllerByFragment(this@DeeplinkDialog).navigateAction(
                                        R.id.action_to_playerFragment,
                                        bundle
                                    )
                                }
                                dismiss()
                            }
                        }
                    }
            }
            // Counting begins while the view is still being created, not when the dialog first
            // becomes visible.
            start()
        }
        return view
    }

    /**
     * One permit that is never released here, so only the first of the click handler or the
     * countdown finish gets the permit. A later click or finish returns at once, so navigation and
     * dismiss run at most once per dialog.
     */
    private val showLock = Semaphore(1, 0)
    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, when the dialog has its window, and sizes the window to wrap
        // the layout on every resume.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // The watch count under the name the countdown task (processing.e, branch 7) lowers.
    var remainingCount: Int
        get() = maxWatchCount
        set(value) { maxWatchCount = value }
}
