/*
 * Handles the logout response in a fixed order. It clears the hasLogin flag, stores the returned
 * token, and copies the returned user id into the cached user info. It then refetches user info
 * with the argument "public_new".
 */
package com.welrovex.novelvideos.viewmodel

import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginOutBean

/**
 * 保存退出登录返回的 token 并刷新用户信息
 */
class LoginOutResultHandler(
    private val model: MainFragmentViewModel01
) : (LoginOutBean?) -> Unit {

    override fun invoke(outBody: LoginOutBean?) {
        DynamicHolder.getInstance().saveBoolean("hasLogin", false)
        UserInfoManager.saveToken(outBody?.token!!)
        val userInfo = UserInfoManager.userInfo
        // Skipped when no user info is cached, but the refetch below runs regardless.
        userInfo?.userId = outBody.userInfo.user_id
        model.getUserInfo("public_new")
    }
}
