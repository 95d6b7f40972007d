/*
 * Checks that loadingChange.showDialog gives each posted loading message to an observer only once,
 * and only if that observer was registered before the post.
 */
package com.free.baselib

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.free.baselib.base.BaseApp
import com.free.baselib.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class EventLiveDataTest {

    /**
     * A bare lifecycle owner whose state the test changes by hand, with no activity or fragment.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun loadingMessageReachesAnObserverOnceAndOnlyAfterItRegistered() {
        val loading = BaseViewModel().loadingChange.showDialog
        // This message is posted before any observer exists, so the observer added below must
        // never receive it.
        loading.postValue("before")
        // postValue delivers on the main looper, so the looper is run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        val seen = mutableListOf<String>()
        loading.observeEvent(owner) { seen.add(it) }
        loading.postValue("loading")
        shadowOf(Looper.getMainLooper()).idle()
        // Stopping and resuming the screen must not hand the same message over again.
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.RESUMED

        assertEquals(listOf("loading"), seen)
    }
}
