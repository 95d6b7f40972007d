/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each changed value straight to it.
 */
package com.welrovex.novelvideos.app.view.dialog

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    kotlin.jvm.internal.FunctionAdapter {
    /** Form some callers use; the kind and flag they pass change nothing here. */
    constructor(function: Function1<T, Unit>, kind: Int, flag: Boolean) : this(function)

    override fun onChanged(v: T) {
        function.invoke(v)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter &&
                function == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
