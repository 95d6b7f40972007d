package com.welrovex.novelvideos.ui.fragment.find

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>): Observer<T> , FunctionAdapter{

    override fun onChanged(value: T) = function.invoke(value)

    // The Int and Boolean of the three-argument form carry no state; callers pass (2, false).
    constructor(function: Function1<T, Unit>, mask: Int, flag: Boolean) : this(function)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so two wrappers of one function count as the same
     * observer; hashCode matches this.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

}
