/*
 * Failure handler for the selection video request; it ignores the error.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException

object SelectionVideoErrorHandler : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
    }
}
