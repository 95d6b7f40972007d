/*
 * Handles the gift-tab task result by refreshing the tab from cached user data and the returned
 * task list. On success it shows the content, syncs the gold balance, counts the signed-in days
 * and sets the sign-in header. It then filters the notification and first-login tasks and binds
 * both lists, then decides whether the promotion banner shows and stores the ad on the owner. On
 * failure, two error codes trigger a user-info refetch; any other code shows the error page.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.showError
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.nodeprogress.ZLDotProgressBar
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.GiftTask
import net.sydalor.ResultUiState

class GiftTaskObserver(private val owner: TabGiftFragment) :
    Function1<ResultUiState<GiftTask?>, Unit> {
    override fun invoke(it: ResultUiState<GiftTask?>) {
        if (it.isSuccess) {
            Log.e("myTagIndex", "giftTaskState")
            owner.loadService?.showSuccess()

            //init金币
            val userInfo = UserInfoManager.getUserInfo()
            if (userInfo != null) {
                // The shared gold balance is set from the cached user info; the sign-in observer
                // later adds rewards to this same field.
                NetworkConfig.gold = userInfo.gold
                owner.mBinding.tvImmGet.text =
                    userInfo.gold.toString()
            }

            // Starts at -1 so that, after the loop and the increment below, it holds the number of
            // days already signed.
            owner.selectedIndex = -1
            if (UserInfoManager.getUserSignInfo()?.sign_arr != null) {
                owner.signInAdapter.data.clear()
                // Scans until the first entry whose status is 0. Null entries count as signed
                // because they fall to the else branch. For statuses [1,1,0,0], the index stops at
                // 1 and becomes 2 after the increment. If the first entry is 0, it becomes 0. If
                // seven entries are all signed, it becomes 7.
                for (i in 0..<UserInfoManager.getUserSignInfo()?.sign_arr!!.size) {
                    if (UserInfoManager.getUserSignInfo()?.sign_arr?.get(i) != null && UserInfoManager.getUserSignInfo()
                            ?.sign_arr?.get(i)?.status == 0
                    ) {
                        break
                    } else {
                        owner.selectedIndex = i
                    }
                }

                owner.selectedIndex++
                //今日已签到
                if (UserInfoManager.getUserSignInfo()?.today_sign == 1) {
                    owner.mBinding.tvBfTitle.text = AppContextHolder.getAppContext()
                        .getString(R.string.fragment_gift_today_signed)
                    owner.mBinding.tvBfTitle.setBackgroundDrawable(
                        AppContextHolder.getAppContext()
                            .getResources().getDrawable(R.drawable.git_sign_atonice_bg1)
                    )
                } else {
                    owner.mBinding.tvBfTitle.text = AppContextHolder.getAppContext()
                        .getString(R.string.fragment_gift_sign_at_once)
                    owner.mBinding.tvBfTitle.setBackgroundDrawable(
                        AppContextHolder.getAppContext()
                            .getResources().getDrawable(R.drawable.git_sign_atonice_bg)
                    )
                }

                // Fills the count into the localized continuous-sign-in string, then highlights
                // only the count's digits in the tip view.
                var str3: String = String.format(
                    AppContextHolder.getAppContext()
                        .getString(R.string.fragment_gift_continuous_sign_in), owner.selectedIndex.toString()
                )
                // For English only, an "s" is appended when the count is above 1, so a count of 1
                // gets no suffix.
                str3 += if (NetworkConfig.language == "en" && owner.selectedIndex > 1) "s" else ""

                owner.highlightText(owner.mBinding.tv01Tip, str3, owner.selectedIndex.toString())

                // All four static dot states are reset to 0 before the sign-in list is re-bound.
                ZLDotProgressBar.firstDotState = 0
                ZLDotProgressBar.secondDotState = 0
                ZLDotProgressBar.thirdDotState = 0
                ZLDotProgressBar.fourthDotState = 0

                //签到刷新
                owner.signInAdapter.setList(UserInfoManager.getUserSignInfo()?.sign_arr)

                //消息通知banner
                if (NotificationManagerCompat.from(AppContextHolder.getAppContext())
                        .areNotificationsEnabled()
                ) {
                    // When notifications are already allowed, every TASK_OPEN_NOTIFICATION entry
                    // is removed. The loop runs backward, so a removal never shifts an index that
                    // is still to be visited.
                    if ((it.data?.list?.size ?: 0) > 0) {
                        for (i in it.data?.list!!.size - 1 downTo 0) {
                            if (it.data?.list!![i].iden == "TASK_OPEN_NOTIFICATION") {
                                it.data?.list!!.remove(it.data?.list!![i])
                            }
                        }
                    }
                } else {
                    // When notifications are off, the banner-show event is tracked at most once,
                    // because the loop breaks on the first match.
                    if ((it.data?.list?.size ?: 0) > 0) {
                        for (i in it.data?.list!!.size - 1 downTo 0) {
                            if (it.data?.list!![i].iden == "TASK_OPEN_NOTIFICATION") {
                                EventTracker.trackEvent("a_NotiBanner_Show", "i5lm7g")
                                break
                            }
                        }
                    }
                }

                //判断登录任务
                if (UserInfoManager.getUserInfo() != null && !UserInfoManager.getUserInfo()!!
                        .is_guest
                ) {
                    // For a logged-in non-guest user, the loop stops at the last
                    // TASK_LOGIN_FIRST_TIME entry and drops it only if that task is completed.
                    for (i in (it.data?.list?.size ?: 0) - 1 downTo 0) {
                        if (it.data?.list!![i].iden == "TASK_LOGIN_FIRST_TIME") {
                            if (it.data?.list!![i].task_completed == true) {
                                it.data?.list!!.remove(it.data?.list!![i])
                            }
                            break
                        }
                    }
                } else {
                    // For guests or when no user info exists, the login-show event is tracked only
                    // if the task is not completed. The loop still stops at the first match from
                    // the end.
                    for (i in (it.data?.list?.size ?: 0) - 1 downTo 0) {
                        if (it.data?.list!![i].iden == "TASK_LOGIN_FIRST_TIME") {
                            if (it.data?.list!![i].task_completed == false) {
                                EventTracker.trackEvent("a_GiftPage_LoginShow", "8i950v")
                            }
                            break
                        }
                    }
                }

                // The list is bound after the in-place removals above. This only happens when
                // sign_arr is present, because the binding sits inside that block.
                owner.taskAdapter.setList(it.data?.list)
            }

            // The banner is hidden by default. It becomes visible only when promotion_ad exists
            // and its switcher equals 1.
            owner.mBinding.llBanner.visibility = View.GONE
            if (it.data?.promotion_ad != null) {
                var b = false
                if (it.data != null &&
                    it.data?.promotion_ad != null &&
                    it.data?.promotion_ad?.switcher != null &&
                    it.data?.promotion_ad?.switcher == 1
                ) {
                    b = true
                }
                if (b) {
                    owner.mBinding.llBanner.visibility = View.VISIBLE
                } else {
                    owner.mBinding.llBanner.visibility = View.GONE
                }
                // The ad is kept on the owner; the sign-in observers read its switcher, skuId and
                // paySource when they build the reward dialog.
                owner.promotionAd = it.data?.promotion_ad
            }

            owner.mBinding.llAll.visibility = View.VISIBLE
        } else {
            // These two error codes cause a user-info reload instead of the error page.
            if (it.errorCode == "1221" || it.errorCode == "1105") {
                owner.viewModel.getUserInfo()
            } else {
                owner.loadService?.showError("")
            }
        }
    }
}
