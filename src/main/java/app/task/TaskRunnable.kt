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

import action.ActionListener
import callbacks.QueryCallback
import common.CommonUtils
import concurrent.ObjectHolder
import okhttp3.internal.concurrent.TaskRunner
import app.fensatix.FensaTixTracker
import dispatch.ThreadFlagOwner
import job.JobListener
import keys.KeyHandler
import keys.RequestKey
import proxy.CacheFiller
import queries.ClientQueryTask
import queries.QueryTask
import references.ActiveReferences
import requests.ClientRequestTask
import requests.RequestTask
import scheduler.ScheduledJob
import serial.SerialQueue
import tooltip.TooltipHolder
import weakrefs.TrackedReference
import work.WorkListener

import com.bumptech.glide.m_2
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.e
import com.gyf.immersionbar.h_2
import com.gyf.immersionbar.i_2
import com.gyf.immersionbar.j_2
import com.js.player.cache.InterruptedProxyCacheException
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

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Single Runnable whose behaviour is chosen by kind. Target must be the type that the matching
 * branch casts to, or run throws ClassCastException. Any kind not listed falls through to the
 * SmartRefreshLayout branch.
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
                target = h_2(mainActivity)
            }
        } else if (mainActivity is Fragment) {
            if (target == null) {
                target = if (mainActivity is DialogFragment) {
                    h_2(mainActivity)
                } else {
                    h_2(mainActivity)
                }
            }
        } else if (mainActivity is android.app.Fragment) {
            if (target == null) {
                target = if (mainActivity is android.app.DialogFragment) {
                    h_2(mainActivity)
                } else {
                    h_2(mainActivity)
                }
            }
        }
    }

    /**
     * Kind 7, which hands the key to KeyHandler under FensaTixTracker.
     */
    constructor(key: RequestKey) : this(key, 7)

    private fun noOp() {}

    fun detachIfShown() {
        val immersionBar = target as h_2?
        if (immersionBar != null && immersionBar.r) {
        }
    }

    fun attachImmersion() {
        val iVar = target as h_2?
        if (iVar != null) {
            iVar.o()
            if (!OSUtils.isEMUI3_x()) {
                iVar.c()
            } else if (iVar.r && !iVar.j && iVar.m.m) {
                iVar.e()
            } else {
                iVar.c()
            }
            detachIfShown()
        }
    }

    /**
     * Clears target at the end, so a second call does nothing.
     */
    fun releaseImmersion() {
        val iVar = target as h_2?
        if (iVar != null) {
            if (iVar.b != null) {
                val keyboard = iVar.q
                if (keyboard != null) {
                    // The layout listener is removed only while the flag says it is registered,
                    // and the flag is reset so it is not removed twice.
                    if (keyboard.m) {
                        keyboard.d.viewTreeObserver.removeOnGlobalLayoutListener(keyboard)
                        keyboard.m = false
                    }
                    iVar.q = null
                }
                e.d
                val listeners = com.gyf.immersionbar.d.a.a
                listeners?.remove(iVar)
                j_2.a
                i_2.a
            }
            if (iVar.l) {
                val parentBar = iVar.i
                if (parentBar != null) {
                    parentBar.m.j = parentBar.s
                }
            }
            iVar.r = false
            target = null
        }
    }

    fun refreshImmersion() {
        val iVar = target as h_2?
        if (iVar != null) {
            iVar.o()
            when {
                iVar.j || !iVar.r || iVar.m == null -> return
                OSUtils.isEMUI3_x() && iVar.m.n -> iVar.e()
                else -> {}
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Adds a request to the client's serial queue. scheduleNext is called only when
                // nothing is active, so an idle queue starts while a busy one just gains a pending
                // entry.
                val client = (target as RequestCallback).client
                val request: RequestTask = ClientRequestTask(client)
                val queue = client.queue as SerialQueue
                request.queue = queue
                (queue.pending as ArrayDeque<Any>).add(request)
                if (queue.active as RequestTask? == null) {
                    queue.scheduleNext()
                }
            }
            1 -> {
                (target as WorkListener).onComplete(null)
            }
            2 -> {
                val m_2 = target as m_2
                m_2.d.f(m_2)
            }
            3 -> {
                val immersionBar = target as h_2?
                if (immersionBar != null) {
                    val activity = immersionBar.b
                    if (activity != null) {
                        com.gyf.immersionbar.a_2(activity)
                        throw NullPointerException()
                    }
                }
            }
            4 -> {
                // nothing to run for this kind
            }
            5 -> {
                val context: Context = target as DemoActivity
                context.startActivity(Intent(context, MainActivity::class.java))
            }
            6 -> {
                (target as JobListener).onComplete(null)
            }
            7 -> {
                // Skips the key entirely while the tracker reports crashing. Any throwable from
                // handling goes to handleThrowable instead of propagating out of run.
                if (!FensaTixTracker.isCrashing(this)) {
                    try {
                        if (FensaTixTracker.isCrashing(this)) {
                            return
                        }
                        try {
                            if (FensaTixTracker.isCrashing(this)) {
                                return
                            }
                            try {
                                KeyHandler.handle(target as RequestKey)
                            } catch (throwable: Throwable) {
                                FensaTixTracker.handleThrowable(this, throwable)
                            }
                        } catch (throwable: Throwable) {
                            FensaTixTracker.handleThrowable(this, throwable)
                        }
                    } catch (throwable: Throwable) {
                        FensaTixTracker.handleThrowable(this, throwable)
                    }
                }
            }
            8 -> {
                ((target as ThreadFlagOwner).threadFlag as ThreadLocal<Boolean>).set(true)
            }
            9 -> {
                (target as ActionListener).onComplete(null)
            }
            10 -> {
                val client = (target as QueryCallback).client
                val query: QueryTask = ClientQueryTask(client)
                val queue = client.queue as SerialQueue
                query.queue = queue
                (queue.pending as ArrayDeque<Any>).add(query)
                if (queue.active as QueryTask? == null) {
                    queue.scheduleNext()
                }
            }

            11 -> {
                val pager = target as VerticalViewPager
                VerticalViewPager.syncState(pager)
                pager.refreshLayout()
            }

            12 -> {
                val references = target as ActiveReferences
                // Blocks on the reference queue and passes each reference to cleanupReference.
                // Only an exception other than InterruptedException ends this branch.
                while (true) {
                    try {
                        while (true) {
                            references.cleanupReference(
                                (references.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                            )
                        }
                    } catch (interrupted: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            13 -> {
                (target as ScheduledJob).execute()
            }
            14 -> {
                val filler = target as CacheFiller
                var offset = 0L
                // Stays -1 if open or length fails, and that value is what notifyProgress then
                // receives.
                var sourceLength = -1L
                try {
                    // Reading resumes where the cache ends. For example, with 4096 bytes cached,
                    // the source is opened at offset 4096 and progress starts from there.
                    offset = filler.cache.available()
                    filler.source.open(offset)
                    sourceLength = filler.source.length()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val readBytes = filler.source.read(buffer)
                        if (readBytes != -1) {
                            // stop without writing once interrupted or stopped
                            val halted = synchronized(filler.stopLock) {
                                if (Thread.currentThread().isInterrupted || filler.stopped) {
                                    true
                                } else {
                                    filler.cache.append(readBytes, buffer)
                                    false
                                }
                            }
                            if (halted) {
                                break
                            }
                            offset += readBytes.toLong()
                            filler.notifyProgress(offset, sourceLength)
                            continue
                        }
                        synchronized(filler.stopLock) {
                            // The cache is marked complete only if no stop or interrupt happened
                            // and its size equals the source length.
                            if (!Thread.currentThread().isInterrupted && !filler.stopped &&
                                filler.cache.available() == filler.source.length()
                            ) {
                                filler.cache.complete()
                            }
                        }
                        filler.percentsAvailable = 100
                        filler.onProgressChanged(filler.percentsAvailable)
                        break
                    }
                } catch (throwable: Throwable) {
                    // A failed read is counted and swallowed here. The source is still closed and
                    // progress reported below.
                    try {
                        filler.readErrors.incrementAndGet()
                        val isInterruption = throwable is InterruptedProxyCacheException
                    } catch (inner: Throwable) {
                        filler.closeSource()
                        filler.notifyProgress(offset, sourceLength)
                        throw inner
                    }
                }
                filler.closeSource()
                filler.notifyProgress(offset, sourceLength)
            }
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
                    val queue = task.queue!!
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    // startNs is taken only when FINE logging is on, and durations are computed
                    // only in that case.
                    if (loggable) {
                        startNs = System.nanoTime()
                        CommonUtils.logTask(task, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    try {
                        TaskRunner.runTask(runner, task)
                    } catch (throwable: Throwable) {
                        try {
                            // keep the executor busy with a replacement before rethrowing
                            (runner.backend.value as ThreadPoolExecutor).execute(this)
                            throw throwable
                        } finally {
                            if (loggable) {
                                CommonUtils.logTask(
                                    task,
                                    queue,
                                    "failed a run in " + CommonUtils.formatDuration(System.nanoTime() - startNs)
                                )
                            }
                        }
                    }
                    if (loggable) {
                        CommonUtils.logTask(
                            task,
                            queue,
                            "finished run in " + CommonUtils.formatDuration(System.nanoTime() - startNs)
                        )
                    }
                }
            }
            16 -> {
                val tooltip = target as TooltipHolder
                if (tooltip.anchorView.isShown) {
                    // Placed with NO_GRAVITY, offset by the anchor's width and height.
                    tooltip.popupWindow.showAtLocation(
                        tooltip.anchorView,
                        Gravity.NO_GRAVITY,
                        tooltip.anchorView.width,
                        tooltip.anchorView.height
                    )
                    if (tooltip.focusOnShow) {
                        tooltip.contentView.requestFocus()
                    }
                } else {
                    // Reached when the anchor is not on screen; nothing is shown.
                    Log.e("g", "Tooltip cannot be shown, root view is invalid or has been closed.")
                }

            }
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
                val stickyView = scrollView.c
                if (stickyView != null) {
                    val left = scrollView.c(stickyView)
                    var view = scrollView.c
                    var bottom: Int = view.bottom
                    // Adds the bottoms of the sticky view and each ancestor, up to the scroll
                    // view's first child.
                    while (view.parent != null) {
                        if (view.parent != scrollView.getChildAt(0)) {
                            view = (view.parent as View)
                            bottom += view.bottom
                            continue
                        }
                        break
                    }
                    val right = scrollView.d(scrollView.c)
                    val scrollY = scrollView.scrollY.toFloat()
                    scrollView.invalidate(
                        left, bottom, right, (scrollView.c.height + scrollView.d + scrollY).toInt()
                    )
                }
                // Always reposts itself every 16 ms, even with no sticky view, so the loop runs
                // until the callback is removed from the view.
                scrollView.postDelayed(this, 16L)
            }
            19 -> {
                val basePopupView = (target as ObjectHolder).value as BasePopupView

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
