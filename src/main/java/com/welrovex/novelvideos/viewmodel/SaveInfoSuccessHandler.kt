/*
 * Runs after the gender save succeeds. It writes the gender into the cached user info, posts
 * EventMessage(-1, 11) on the default EventBus, then reloads the selection videos.
 */
package com.welrovex.novelvideos.viewmodel

import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.data.manager.UserInfoManager

/**
 * 保存性别后重新拉取精选视频
 */
class SaveInfoSuccessHandler(
    private val sex:String,
    private val model: MainFragmentViewModel01
) : (Any?) -> Unit {

    override fun invoke(saveBean: Any?) {
        val userInfo = UserInfoManager.userInfo
        // With no cached user info the gender write is skipped, but the event and the reload still
        // run.
        userInfo?.gender = sex
        AppInfoHelper.getDefault().post(EventMessage(-1, 11))
        //重新拉取精选视频
        requestWithLoading(
            model,
            SelectionVideoFetcher(),
            SelectionVideoSuccessHandler,
            SelectionVideoErrorHandler
        )
    }
}
