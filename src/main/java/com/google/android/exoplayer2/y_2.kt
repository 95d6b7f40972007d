/*
 * Bundles three unrelated callbacks in one holder of an int and two object fields, and each
 * constructor fills the fields for one method. invoke replays a position discontinuity to a
 * Player.Listener. execute reschedules a transport job with the next attempt number.
 * onActivityResult forwards an activity result and then unregisters its launcher.
 */
package com.google.android.exoplayer2

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.CallbackManager as ResultCallbackManager
import com.facebook.internal.CallbackManagerImpl as ResultCallbackManagerImpl
import com.google.android.datatransport.runtime.TransportContext as TransportTarget
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedSection
import com.google.android.exoplayer2.util.ListenerSet.Event as ListenerEvent
import kotlin.jvm.internal.Ref

class y_2 : ListenerEvent<Any>, ActivityResultCallback<Any?>, GuardedSection<Any?> {
    /**
     * b holds the discontinuity reason, the attempt number or the request code, depending on the
     * constructor.
     */
    @JvmField
    val b: Int

    /**
     * c and d hold the matching pair of objects, and each method casts them back, so calling a
     * method on an instance built by a different constructor throws ClassCastException.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    constructor(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        this.b = reason
        this.c = oldPosition
        this.d = newPosition
    }

    override fun execute(): Any? {
        val scheduler = c as WorkScheduler
        // The attempt is passed on incremented: an instance built with attempt 2 schedules attempt
        // 3.
        scheduler.schedule(d as TransportTarget, b + 1, false)
        return null
    }

    override fun invoke(result: Any) {
        val changeCallback = result as Player.Listener
        // The single-argument method is called before the three-argument one, so each listener
        // receives both calls.
        changeCallback.onPositionDiscontinuity(b)
        changeCallback.onPositionDiscontinuity(c as Player.PositionInfo, d as Player.PositionInfo, b)
    }

    override fun onActivityResult(result: Any?) {
        val func = c as ResultCallbackManager?
        val loader = b
        @Suppress("UNCHECKED_CAST")
        val launcherHolder = d as Ref.ObjectRef<ActivityResultLauncher<*>?>
        val respPair = result as Pair<*, *>
        // Falls back to a fresh manager when none was supplied.
        val fetcher = func ?: ResultCallbackManagerImpl()
        val code = (respPair.first as Number).toInt()
        val data = respPair.second as Intent?
        (fetcher as ResultCallbackManagerImpl).onActivityResult(loader, code, data)
        val launcher = launcherHolder.element
        if (launcher != null) {
            // The launcher is unregistered and its holder cleared, so it is not reused after this
            // result.
            synchronized(launcher) {
                launcher.unregister()
                launcherHolder.element = null
            }
        }
    }

    constructor(task: WorkScheduler, target: TransportTarget, attempt: Int) {
        this.c = task
        this.d = target
        this.b = attempt
    }

    constructor(manager: ResultCallbackManager?, requestCode: Int, launcherRef: Ref.ObjectRef<ActivityResultLauncher<*>?>) {
        this.c = manager
        this.b = requestCode
        this.d = launcherRef
    }
}
