/*
 * Adapts a zero-argument function to Runnable: run invokes the wrapped function once and discards
 * its result.
 */
package com.welrovex.novelvideos.ui.fragment.home

import kotlin.jvm.functions.Function0 as RewardTask

class FunctionRunnable(
    private val action: RewardTask<*>,
    private val tag: Int,
) :
    Runnable {
    override fun run() {
        // Every branch, including else, makes the same call, so the tag never changes what
        // happens, and any Int is accepted.
        when (tag) {
            0 -> {
                action.invoke()
            }

            1 -> {
                action.invoke()
            }

            2 -> {
                action.invoke()
            }

            3 -> {
                action.invoke()
            }

            4 -> {
                action.invoke()
            }

            5 -> {
                action.invoke()
            }

            6 -> {
                action.invoke()
            }

            7 -> {
                action.invoke()
            }

            8 -> {
                action.invoke()
            }

            9 -> {
                action.invoke()
            }

            10 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
    }
}
