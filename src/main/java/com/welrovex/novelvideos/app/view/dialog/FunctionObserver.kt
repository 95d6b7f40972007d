package com.welrovex.novelvideos.app.view.dialog

import androidx.lifecycle.Observer

/**
 * Adapts a lambda into a LiveData Observer. Equality and the hash follow the wrapped function, so
 * two wrappers of the same lambda match, for example in removeObserver.
 */
class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(v: T) {
        function.invoke(v)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter &&
                function == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function
}
