/*
 * Error callback for the gender save that ignores the exception and still reloads the selection
 * videos. It calls requestWithLoading with the same fetcher and handlers as the success path.
 */
package com.welrovex.novelvideos.viewmodel

import com.free.baselib.network.AppException
import com.welrovex.novelvideos.app.ext.requestWithLoading

/**
 * 保存失败时同样重新拉取精选视频
 */
class SaveInfoErrorHandler(
    private val model: MainFragmentViewModel01
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        //重新拉取精选视频
        requestWithLoading(
            model,
            SelectionVideoFetcher(),
            SelectionVideoSuccessHandler,
            SelectionVideoErrorHandler
        )
    }
}
