/*
 * Bundles many small jobs into one Runnable: the kind fixed at construction picks a branch of run,
 * and target holds whatever that branch needs, cast at run time. The branches cover immersive bar
 * setup, deferred consumer and executor calls, a reference-queue cleanup loop, a cache-file filler
 * that resumes an HTTP download, an OkHttp task-runner worker loop, and UI steps for tooltips,
 * banners, sticky headers, popups and pull-to-refresh. Several branches resubmit this instance or
 * schedule more work, so one instance may run many times. The immersion helpers apply to kind 3
 * instances, whose target is an ImmersionBar, and releaseImmersion ends that use by clearing it.
 */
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

import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.concurrent.formatDuration
import app.fensatix.FensaTixTracker
import tooltip.TooltipHolder

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.facebook.internal.ImageDownloader
import com.facebook.internal.ImageDownloader.RequestKey
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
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

import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.BiConsumer
import java.util.function.Consumer
import java.util.function.IntConsumer
import java.util.logging.Level

import kotlin.jvm.internal.Ref

class TaskRunnable : Runnable {
    /**
     * Selects the branch of run. Values 0 to 19 have their own branches; any other value falls to
     * the pull-to-refresh branch.
     */
    @JvmField
    val kind: Int
    /**
     * Its required type depends on kind, because run casts it without checks. A mismatched pairing
     * fails with ClassCastException when the job runs, not when it is built.
     */
    @JvmField
    var target: Any? = null

    /**
     * General form: the caller supplies both the kind and a target of the type that kind's branch
     * casts to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Holds the banner through a weak reference, so a pending auto-play job does not keep it
     * reachable. Once it is collected, kind 17 does nothing.
     */
    constructor(xBanner: XBanner) : this(
        WeakReference(xBanner),
        17,
    )

    /**
     * A single-argument call with an XBanner or RequestKey resolves to those more specific
     * constructors; any other object lands here as kind 3. An Activity or either Fragment type
     * gets its ImmersionBar. Anything else leaves target null, and then every immersion helper and
     * the kind 3 branch do nothing.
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
     * Kind 7, which hands the key to KeyHandler under FensaTixTracker.
     */
    constructor(key: RequestKey) : this(key, 7)

    private fun noOp() {}

    /**
     * OkHttp's after-run step: frees the task's queue and reschedules a task whose run returned a
     * delay. TaskRunner keeps it private, so it is reached by reflection, under the runner's lock.
     */
    private fun afterRun(runner: TaskRunner, task: Task, delayNanos: Long) {
        // The private method takes a primitive long, so the lookup needs java.lang.Long.TYPE; the
        // boxed Long class would not match. The lookup repeats on every call.
        val method = TaskRunner::class.java.getDeclaredMethod("afterRun", Task::class.java, java.lang.Long.TYPE)
        // Needed to invoke a private method. Exceptions thrown inside it arrive wrapped in
        // InvocationTargetException.
        method.isAccessible = true
        synchronized(runner) { method.invoke(runner, task, delayNanos) }
    }

    fun detachIfShown() {
        val immersionBar = target as ImmersionBar?
        if (immersionBar != null && immersionBar.barParams.barEnable) {
        }
    }

    /**
     * Does nothing when target is null, as it is after releaseImmersion.
     */
    fun attachImmersion() {
        val iVar = target as ImmersionBar?
        if (iVar != null) {
            // The bar's own parameter refresh and window fitting are private to the library; its
            // public init() runs both.
            if (!OSUtils.isEMUI3_x()) {
                iVar.init()
            } else if (iVar.barParams.barEnable && iVar.barParams.navigationBarWithKitkatEnable) {
                iVar.init()
            } else {
                iVar.init()
            }
            detachIfShown()
        }
    }

    fun releaseImmersion() {
        val iVar = target as ImmersionBar?
        if (iVar != null) {
            // The keyboard fitting's layout listener, the navigation bar observers and the parent
            // bar are private to the library; its public form is to switch keyboard fitting off.
            if (iVar.barParams.keyboardEnable) {
                iVar.barParams.keyboardEnable = false
            }
            // Clearing target turns later attachImmersion, refreshImmersion and kind 3 runs into
            // no-ops, since each checks for null.
            target = null
        }
    }

    fun refreshImmersion() {
        val iVar = target as ImmersionBar?
        if (iVar != null) {
            when {
                // With bars disabled, nothing is refreshed. Otherwise init runs again only on EMUI
                // 3.x when its navigation-bar flag is set.
                !iVar.barParams.barEnable -> return
                OSUtils.isEMUI3_x() && iVar.barParams.navigationBarWithEMUI3Enable -> iVar.init()
                else -> {}
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Adds a request to the client's serial executor, which starts it when nothing is
                // active and otherwise keeps it pending. The SDK's client and request types are not
                // on the class path: target pairs the request with that executor.
                val client = target as Pair<Runnable, Executor>
                val request: Runnable = client.first
                val queue = client.second
                // The executor decides when the request actually runs. This branch only hands it
                // over and returns at once.
                queue.execute(request)
            }
            1 -> {
                (target as Consumer<Any?>).accept(null)
            }
            2 -> {
                // Glide's manager keeps its lifecycle package-private: target pairs the two.
                val m_2 = target as Pair<Lifecycle, LifecycleListener>
                // Registers the listener on the run thread rather than at construction.
                m_2.first.addListener(m_2.second)
            }
            3 -> {
                val immersionBar = target as ImmersionBar?
                if (immersionBar != null) {
                    // The bar's activity is private to the library; its title bar view's context
                    // is the public way to it.
                    val activity = immersionBar.barParams.titleBarView?.context as? Activity
                    // Without a title bar view, or when its context is not an Activity, this
                    // branch has no effect.
                    if (activity != null) {
                        ImmersionBar.getStatusBarHeight(activity)
                    }
                }
            }
            4 -> {
                // nothing to run for this kind
            }
            5 -> {
                val context: Context = target as DemoActivity
                // An explicit intent naming MainActivity, started from the DemoActivity context
                // held in target.
                context.startActivity(Intent(context, MainActivity::class.java))
            }
            6 -> {
                (target as Consumer<Any?>).accept(null)
            }
            7 -> {
                // Skips the key entirely while the tracker has it shielded. Any throwable from
                // handling goes to report instead of propagating out of run.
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
                                // The SDK's download step is private; the pending request goes back
                                // through its public downloadAsync.
                                ImageDownloader.getPendingRequests()[target as RequestKey]?.request?.let {
                                    ImageDownloader.downloadAsync(it)
                                }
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
            9 -> {
                (target as Consumer<Any?>).accept(null)
            }
            10 -> {
                val client = target as Pair<Runnable, Executor>
                val query: Runnable = client.first
                val queue = client.second
                queue.execute(query)
            }

            11 -> {
                val pager = target as VerticalViewPager
                // The pager's scroll state and populate step are package-private in ViewPager: a new
                // layout pass populates the pages.
                pager.requestLayout()
            }

            12 -> {
                // target pairs the reference queue with the cleanup of each reference taken from it.
                val references = target as Pair<ReferenceQueue<*>, Consumer<Reference<*>>>
                // Blocks on the reference queue and passes each reference to the cleanup.
                // An interrupt, or any other exception, ends this branch.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until the garbage collector enqueues a reference, so
                            // this thread stays parked between cleanups.
                            references.second.accept(
                                references.first.remove()
                            )
                        }
                    } catch (interrupted: InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt flag.
                        // Restoring it lets the code that owns the thread still see the interrupt
                        // after return.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            13 -> {
                (target as Runnable).run()
            }
            14 -> {
                // The video cache library's reader is not on the class path: its parts come as
                // named entries (the cache file, the HTTP source, the stop lock and flag, the error
                // counter, the progress callbacks and the percentage).
                val filler = target as MutableMap<String, Any?>
                val cache = filler["cache"] as RandomAccessFile
                val source = filler["source"] as HttpURLConnection
                val notifyProgress = filler["notifyProgress"] as BiConsumer<Long, Long>
                var offset = 0L
                var sourceLength = -1L
                try {
                    // Resumes after what is already cached. With 1000 bytes cached, the request
                    // asks for bytes=1000-. If the server sends 4000, sourceLength becomes 5000.
                    offset = cache.length()
                    cache.seek(offset)
                    // The Range header must be set before contentLengthLong and inputStream
                    // connect, because HttpURLConnection rejects request properties once
                    // connected.
                    source.setRequestProperty("Range", "bytes=$offset-")
                    // contentLengthLong is -1 when the server sends no length. Then sourceLength
                    // falls one below offset, the final length check cannot match, and the file is
                    // not synced.
                    sourceLength = offset + source.contentLengthLong
                    val buffer = ByteArray(8192)
                    while (true) {
                        val readBytes = source.inputStream.read(buffer)
                        if (readBytes != -1) {
                            // stop without writing once interrupted or stopped
                            val halted = synchronized(filler["stopLock"]!!) {
                                if (Thread.currentThread().isInterrupted || (filler["stopped"] as AtomicBoolean).get()) {
                                    true
                                } else {
                                    cache.write(buffer, 0, readBytes)
                                    false
                                }
                            }
                            if (halted) {
                                break
                            }
                            // Progress reports the absolute file position against the full length,
                            // for example 1000 cached plus 8192 read gives 9192 of 5000 plus
                            // whatever was read before.
                            offset += readBytes.toLong()
                            notifyProgress.accept(offset, sourceLength)
                            continue
                        }
                        // At end of stream the file is synced to disk only when the run was
                        // neither interrupted nor stopped and the cache holds exactly sourceLength
                        // bytes.
                        synchronized(filler["stopLock"]!!) {
                            if (!Thread.currentThread().isInterrupted && !(filler["stopped"] as AtomicBoolean).get() &&
                                cache.length() == sourceLength
                            ) {
                                cache.fd.sync()
                            }
                        }
                        // Set after the end of stream whether or not the sync ran, then passed to
                        // the progress-changed callback.
                        filler["percentsAvailable"] = 100
                        (filler["onProgressChanged"] as IntConsumer).accept(filler["percentsAvailable"] as Int)
                        break
                    }
                } catch (throwable: Throwable) {
                    try {
                        (filler["readErrors"] as AtomicInteger).incrementAndGet()
                        val isInterruption = throwable is InterruptedProxyCacheException
                    } catch (inner: Throwable) {
                        source.disconnect()
                        notifyProgress.accept(offset, sourceLength)
                        throw inner
                    }
                }
                // Reached after a normal end, a stop, or a counted failure, so the connection is
                // closed and a last progress report is sent in each of those cases.
                source.disconnect()
                notifyProgress.accept(offset, sourceLength)
            }
            15 -> {
                while (true) {
                    val runner = target as TaskRunner
                    // awaitTaskToRun is called while holding the runner's monitor. A null result
                    // means there is nothing left for this worker, and the loop ends.
                    val task = synchronized(runner) {
                        runner.awaitTaskToRun()
                    }
                    if (task == null) {
                        return
                    }
                    // The task's queue is internal to OkHttp; the log lines name the task instead.
                    val queue = task.name
                    // Checked once per task, so timing lines are written only when FINE logging
                    // was on at the start of the run.
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    if (loggable) {
                        startNs = System.nanoTime()
                        TaskRunner.logger.fine("$queue starting")
                    } else {
                        // -1 marks that no start time was taken; it is read only when loggable is
                        // true.
                        startNs = -1L
                    }
                    var delayNanos = -1L
                    try {
                        // Stays -1 if runOnce throws, and that -1 is what afterRun receives on the
                        // failure path.
                        delayNanos = task.runOnce()
                    } catch (throwable: Throwable) {
                        try {
                            // The failing task is finished before the exception leaves, so the
                            // runner's bookkeeping for it does not stay open.
                            afterRun(runner, task, delayNanos)
                            // keep the executor busy with a replacement before rethrowing
                            runner.backend.execute(this)
                            throw throwable
                        } finally {
                            if (loggable) {
                                TaskRunner.logger.fine(
                                    queue + " " +
                                    "failed a run in " + formatDuration(System.nanoTime() - startNs)
                                )
                            }
                        }
                    }
                    // On success the delay returned by runOnce goes to afterRun, which per its own
                    // comment reschedules the task when a delay was returned.
                    afterRun(runner, task, delayNanos)
                    if (loggable) {
                        TaskRunner.logger.fine(
                            queue + " " +
                            "finished run in " + formatDuration(System.nanoTime() - startNs)
                        )
                    }
                }
            }
            16 -> {
                val tooltip = target as TooltipHolder
                if (tooltip.anchorView.isShown) {
                    // The anchor's width and height serve as the x and y of the popup, measured
                    // from the window origin since gravity is NO_GRAVITY.
                    tooltip.popupWindow.showAtLocation(
                        tooltip.anchorView,
                        Gravity.NO_GRAVITY,
                        tooltip.anchorView.width,
                        tooltip.anchorView.height
                    )
                    // Only a focusable popup window can take input focus, so its content requests
                    // focus only then.
                    if (tooltip.popupWindow.isFocusable) {
                        tooltip.popupWindow.contentView.requestFocus()
                    }
                } else {
                    // Reached when the anchor view or one of its ancestors is not visible or not
                    // attached.
                    Log.e("g", "Tooltip cannot be shown, root view is invalid or has been closed.")
                }

            }
            17 -> {
                val banner = (target as WeakReference<*>).get() as XBanner?
                if (banner != null) {
                    val viewPager: ViewPager? = banner.viewPager
                    if (viewPager != null) {
                        // Advances one page from the current item and then schedules the next
                        // auto-play step, so each run queues the one after it.
                        val nextItem = viewPager.currentItem + 1
                        viewPager.currentItem = nextItem
                    }
                    banner.scheduleAutoPlay()
                }
            }
            18 -> {
                val scrollView = this.target as StickyNestedScrollView
                // The view sticking now and its offsets are private to the library: the view tagged
                // sticky stands for it.
                val stickyView: View? = scrollView.findViewWithTag(StickyNestedScrollView.STICKY_TAG)
                if (stickyView != null) {
                    // bottom starts at the sticky view's own bottom and adds the bottom of each
                    // ancestor up to, but not including, the scroll view's first child. A view
                    // with bottom 40 inside a parent with bottom 200 gives 240.
                    val left = stickyView.left
                    var view: View = stickyView
                    var bottom: Int = view.bottom
                    // The loop also ends if it reaches a view with no parent before meeting the
                    // first child.
                    while (view.parent != null) {
                        if (view.parent != scrollView.getChildAt(0)) {
                            view = (view.parent as View)
                            bottom += view.bottom
                            continue
                        }
                        break
                    }
                    val right = stickyView.right
                    // The redraw rectangle ends at the sticky view's height plus the current
                    // scroll offset, truncated to an int.
                    val scrollY = scrollView.scrollY.toFloat()
                    scrollView.invalidate(
                        left, bottom, right, (stickyView.height + scrollY).toInt()
                    )
                }
                // Reposts itself every 16 ms whether or not a sticky view was found, so it repeats
                // until its callback is removed from the view.
                scrollView.postDelayed(this, 16L)
            }
            19 -> {
                val basePopupView = (target as Ref.ObjectRef<*>).element as BasePopupView

                // Positioned, attached and bubble popups return untouched, as does a full-screen
                // popup whose content has transient state.
                if (basePopupView is PositionPopupView ||
                    basePopupView is AttachPopupView ||
                    basePopupView is BubbleAttachPopupView ||

                    (basePopupView is FullScreenPopupView && basePopupView.getPopupContentView().hasTransientState())) {

                    return
                }
                // Any other popup has its content slid back to translationY 0 over 100 ms at a
                // constant rate.
                basePopupView.getPopupContentView().animate()
                    .translationY(0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .start()

            }

            else -> {
                // Used for every kind not listed above, including negative values.
                val smartRefreshLayout = this.target as SmartRefreshLayout
                val listener = smartRefreshLayout.refreshListener
                // A registered listener handles the refresh. Without one, the layout ends the
                // refresh itself with these fixed arguments.
                if (listener != null) {
                    listener.onRefresh(smartRefreshLayout)
                } else {
                    smartRefreshLayout.finishRefresh(2000, true, false)
                }
            }
        }
    }
}
