/*
 * Wraps a callback as a LiveData Observer whose onChanged passes each value, null included, to the
 * function; equals and hashCode defer to that function.
 */
package com.welrovex.novelvideos.ui.fragment.play

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper<T>(private val function: Function1<T?, Unit>) :
    Observer<T?>,
    FunctionAdapter {

    override fun equals(p0: Any?): Boolean {
        if (p0 !is Observer<*>) {
            return false
        }
        if (p0 !is FunctionAdapter) {
            return false
        }
        // Matches only objects that are both Observer and FunctionAdapter, compared by their
        // delegate.
        return function == p0.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
