/*
 * Error callback object that takes an AppException, ignores it and returns Unit.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException

internal object MainFragmentViewModel01SaveInstallReferrer3 : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        return Unit
    }
}
