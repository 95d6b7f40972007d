package app.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.fensatix.FensaTixTracker

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.welrovex.novelvideos.app.view.banner.XBanner
import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout
import com.welrovex.novelvideos.app.view.videoview.VerticalViewPager
import com.welrovex.novelvideos.ui.activity.DemoActivity
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView

import java.lang.ref.WeakReference
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.jvm.internal.Ref

import okhttp3.internal.concurrent.TaskRunner

/**
 * Single Runnable whose behaviour is chosen by kind. Target must be the type that the matching
 * branch casts to, or run throws ClassCastException. Any kind not listed falls through to the
 * SmartRefreshLayout branch. Kinds whose library internals are not on the class path (0-2, 6,
 * 7, 9, 10, 12-14, 16) take the library's task as a plain Runnable and run it.
 */
class TaskRunnable : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The banner is held weakly so a pending auto-play post does not keep it reachable. Kind 17
     * stops rescheduling once it has been collected.
     */
    constructor(xBanner: XBanner) : this(
        WeakReference(xBanner),
        17,
    )

    /**
     * Always kind 3. Only an Activity or either kind of Fragment sets target; any other argument
     * leaves target null, and the kind 3 branch then does nothing.
     */
    constructor(mainActivity: Any?) {
        kind = 3

        if (mainActivity is Activity) {
            if (target == null) {
                target = ImmersionBar.with(mainActivity)
            }
        } else if (mainActivity is Fragment) {
            if (target == null) {
                target = if (mainActivity is DialogFragment) {
                    ImmersionBar.with(mainActivity)
                } else {
                    ImmersionBar.with(mainActivity)
                }
            }
        } else if (mainActivity is android.app.Fragment) {
            if (target == null) {
                target = if (mainActivity is android.app.DialogFragment) {
                    ImmersionBar.with(mainActivity)
                } else {
                    ImmersionBar.with(mainActivity)
                }
            }
        }
    }

    /**
     * Kind 7, which runs the task under FensaTixTracker.
     */
    constructor(key: Runnable) : this(key, 7)

    private fun noOp() {}

    fun detachIfShown() {
        val immersionBar = target as ImmersionBar?
        if (immersionBar != null) {
        }
    }

    fun attachImmersion() {
        val iVar = target as ImmersionBar?
        if (iVar != null) {
            iVar.init()
            detachIfShown()
        }
    }

    /**
     * Clears target at the end, so a second call does nothing.
     */
    fun releaseImmersion() {
        val iVar = target as ImmersionBar?
        if (iVar != null) {
            // The bar's own listeners and keyboard state are private to ImmersionBar; only the
            // reference is dropped here.
            target = null
        }
    }

    fun refreshImmersion() {
        val iVar = target as ImmersionBar?
        iVar?.init()
    }

    override fun run() {
        when (kind) {
            0 -> (target as Runnable).run()
            1 -> (target as Runnable).run()
            2 -> (target as Runnable).run()
            3 -> {
                val immersionBar = target as ImmersionBar?
                immersionBar?.run()
            }
            4 -> {
                // nothing to run for this kind
            }
            5 -> {
                val context: Context = target as DemoActivity
                context.startActivity(Intent(context, MainActivity::class.java))
            }
            6 -> (target as Runnable).run()
            7 -> {
                // Skips the task entirely while the tracker shields this runnable. Any throwable
                // from it goes to report instead of propagating out of run.
                if (!FensaTixTracker.isShielded(this)) {
                    try {
                        if (FensaTixTracker.isShielded(this)) {
                            return
                        }
                        try {
                            if (FensaTixTracker.isShielded(this)) {
                                return
                            }
                            try {
                                (target as Runnable).run()
                            } catch (throwable: Throwable) {
                                FensaTixTracker.report(this, throwable)
                            }
                        } catch (throwable: Throwable) {
                            FensaTixTracker.report(this, throwable)
                        }
                    } catch (throwable: Throwable) {
                        FensaTixTracker.report(this, throwable)
                    }
                }
            }
            8 -> {
                (target as ThreadLocal<Boolean>).set(true)
            }
            9 -> (target as Runnable).run()
            10 -> (target as Runnable).run()

            11 -> {
                val pager = target as VerticalViewPager
                pager.invalidate()
                pager.requestLayout()
            }

            12 -> (target as Runnable).run()
            13 -> (target as Runnable).run()
            14 -> (target as Runnable).run()
            15 -> {
                while (true) {
                    val runner = target as TaskRunner
                    // Worker loop. A null task from awaitTaskToRun ends this worker.
                    val task = synchronized(runner) {
                        runner.awaitTaskToRun()
                    }
                    if (task == null) {
                        return
                    }
                    val queue = task.name
                    val logger = Logger.getLogger(TaskRunner::class.java.name)
                    val loggable = logger.isLoggable(Level.FINE)
                    val startNs: Long
                    // startNs is taken only when FINE logging is on, and durations are computed
                    // only in that case.
                    if (loggable) {
                        startNs = System.nanoTime()
                        logger.fine("$queue starting")
                    } else {
                        startNs = -1L
                    }
                    try {
                        task.runOnce()
                    } catch (throwable: Throwable) {
                        try {
                            // keep the executor busy with a replacement before rethrowing
                            runner.backend.execute(this)
                            throw throwable
                        } finally {
                            if (loggable) {
                                logger.fine("$queue failed a run in " + (System.nanoTime() - startNs) + " ns")
                            }
                        }
                    }
                    if (loggable) {
                        logger.fine("$queue finished run in " + (System.nanoTime() - startNs) + " ns")
                    }
                }
            }
            16 -> (target as Runnable).run()
            17 -> {
                val banner = (target as WeakReference<*>).get() as XBanner?
                if (banner != null) {
                    val viewPager: ViewPager? = banner.viewPager
                    if (viewPager != null) {
                        // Advances one page, then schedules the next step. Nothing is rescheduled
                        // once the banner reference is cleared.
                        val nextItem = viewPager.currentItem + 1
                        viewPager.currentItem = nextItem
                    }
                    banner.scheduleAutoPlay()
                }
            }
            18 -> {
                val scrollView = this.target as StickyNestedScrollView
                // The sticky view's offsets are private to the library: the whole view is redrawn.
                scrollView.invalidate()
                // Always reposts itself every 16 ms, even with no sticky view, so the loop runs
                // until the callback is removed from the view.
                scrollView.postDelayed(this, 16L)
            }
            19 -> {
                val basePopupView = (target as Ref.ObjectRef<*>).element as BasePopupView

                // Position, attach and bubble popups are left alone, as are full-screen ones whose
                // content has transient state. Others animate back to translationY 0 over 100 ms.
                if (basePopupView is PositionPopupView ||
                    basePopupView is AttachPopupView ||
                    basePopupView is BubbleAttachPopupView ||

                    (basePopupView is FullScreenPopupView && basePopupView.getPopupContentView().hasTransientState())) {

                    return
                }
                basePopupView.getPopupContentView().animate()
                    .translationY(0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .start()

            }

            else -> {
                val smartRefreshLayout = this.target as SmartRefreshLayout
                val listener = smartRefreshLayout.refreshListener
                if (listener != null) {
                    listener.onRefresh(smartRefreshLayout)
                } else {
                    // Used only when no refresh listener is set.
                    smartRefreshLayout.finishRefresh(2000, true, false)
                }
            }
        }
    }
}
