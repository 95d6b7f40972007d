package com.free.baselib.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: an observer gets only the values set after it was registered, each of
 * them once, so a screen that registers again is not sent an old event.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner, object : Observer<T> {
            private var seen = start
            override fun onChanged(value: T) {
                if (version > seen) {
                    seen = version
                    observer.onChanged(value)
                }
            }
        })
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }

    fun observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
        observe(owner, Observer { onEvent(it) })
    }
}
