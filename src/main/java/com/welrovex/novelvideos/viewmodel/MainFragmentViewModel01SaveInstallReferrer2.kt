/*
 * Callback object that accepts any value, discards it and returns Unit.
 */
package com.welrovex.novelvideos.viewmodel

internal object MainFragmentViewModel01SaveInstallReferrer2 : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        return Unit
    }
}
