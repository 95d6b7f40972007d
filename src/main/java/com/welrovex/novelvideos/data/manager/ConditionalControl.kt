/*
 * Holds process-wide flags that decide whether the interest recommendation dialog may appear.
 * Callers update the watch count and the payment and back-press flags, then ask
 * canShowRecommendDialog; init resets all three.
 */
package com.welrovex.novelvideos.data.manager

import android.util.Log
import com.welrovex.novelvideos.app.util.common.DynamicHolder

object ConditionalControl {
    var hasWatchCounts: Int = 0
    var isInPayPage: Boolean = false // 即将进入或已经进入支付
    var hasClickBack: Boolean = false // 是否点击过tiktok 推荐下的返回键


    fun canShowNewUserDiscount(): Boolean {
        return false
    }

    /**
     * 兴趣推荐弹窗是否可以展示，调用后重置返回键标记
     */
    fun canShowRecommendDialog(): Boolean {
        // True only when all of these hold: the user is not VIP, has at most three watches, is not
        // heading to payment and has pressed back. The dialog must also never have been shown
        // (count 0), or have last been shown over two minutes ago.
        val canShow = UserInfoManager.userInfo?.isVip != "1" && (
                DynamicHolder.getInstance()
                    .getLongPref(0, "video_recommend_show_times") == 0L ||
                        exceedXMins(2, DynamicHolder.getInstance().getLongPref(0, "show_recommend_time"))
                ) && hasWatchCounts <= 3 && !isInPayPage && hasClickBack

        // Every call consumes the back-press flag, so a second call returns false until back is
        // pressed again.
        hasClickBack = false
        return canShow
    }


    /**
     * 是否超过x分钟
     * @param time 时间戳
     */
    private fun exceedXMins(x: Int, time: Long): Boolean {
        Log.e("exceedXMins", time.toString())
        if (time <= 0) {
            return false
        } else {
            // Elapsed time is counted in whole minutes by integer division. For example, 150
            // seconds gives 2, which is not above x=2, so the check first passes in the third
            // minute.
            return (System.currentTimeMillis() - time) / 1000 / 60 > x
        }
    }

    fun init() {
        hasWatchCounts = 0
        isInPayPage = false
        hasClickBack = false
    }

}
