/*
 * Caches a fetched selection video result through DataManager. It then has Glide preload each
 * listed thumbnail with the app context, so later image loads can be served from Glide's cache.
 */
package com.welrovex.novelvideos.viewmodel

import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.welrovex.novelvideos.data.manager.DataManager
import com.welrovex.novelvideos.data.response.FindVideoInfo

/**
 * 成功处理器
 */
object SelectionVideoSuccessHandler : (FindVideoInfo?) -> Unit {
    override fun invoke(data: FindVideoInfo?) {
        // Null data skips both caching and preloading.
        data?.let { videoInfo ->
            //存缓存
            DataManager.saveFindVideoInfo(videoInfo, true)
            //是否需要预加载图片
            videoInfo.selection_video?.list?.forEach {
                Glide.with(AppContextHolder.getContext())
                    .load(it?.thumb)
                    .preload()
            }
        }
    }
}
