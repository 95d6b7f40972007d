/*
 * Handles the result of loading the gift page. On success it fills the coin count, rebuilds the
 * sign-in list and streak text from the sign info in UserInfoManager, and filters the response's
 * task list in place before handing it to the task adapter. It then decides whether the promotion
 * banner shows. It writes the fragment's selectedIndex and promotionAd, which GiftObserver3 and
 * GiftObserver4 later read or overwrite. On failure, two error codes trigger a user-info refetch;
 * any other code shows the error page.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import androidx.core.app.NotificationManagerCompat
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.showError
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.GiftTask
import net.sydalor.ResultUiState

internal class GiftObserver2(private val giftFragment: GiftFragment) : Function1<ResultUiState<GiftTask?>, Unit> {
    override fun invoke(it: ResultUiState<GiftTask?>): Unit {
        if (it.isSuccess) {
            //隐藏loading界面
            giftFragment.loadService?.showSuccess()

            //加载完数据刷新一下金币数量
            var userInfoBean = UserInfoManager.getUserInfo()
            if (userInfoBean != null) {
                // If there is no user info, the coin text keeps whatever it showed before.
                giftFragment.mBinding.tvCoins.text = (userInfoBean!!.gold.toString())
            }
            // The reset makes the count come out as 0 when no day is signed: -1 plus the increment
            // below.
            giftFragment.selectedIndex = -1;
            //加载签到列表
            if (UserInfoManager.getUserSignInfo()?.sign_arr != null) {
                // Everything through the task-list refresh runs only when sign_arr exists, so
                // without it both adapters keep their old contents. Clearing here drops the old
                // days before setList installs the current array.
                giftFragment.signInAdapter.data.clear();
                // This loop assumes signed days form a prefix. It stops at the first day with
                // status 0, leaving selectedIndex on the last signed day. For example, statuses
                // [1,1,0,0] leave 1, which becomes 2 after the increment. If every day is signed,
                // it ends on the last index.
                for (i in 0 until UserInfoManager.getUserSignInfo()?.sign_arr!!.size) {
                    if (UserInfoManager.getUserSignInfo()?.sign_arr?.get(i)?.status == 0) {
                        break
                    }
                    giftFragment.selectedIndex = i
                }
                //如果今日已签到，则改变按钮的背景颜色及文本
                if (UserInfoManager.getUserSignInfo()?.today_sign == 1) {
                    // The same button gets signed text with background bg1 when today_sign is 1;
                    // any other value gets the sign-now text with the other background.
                    giftFragment.mBinding.tvSignImmediately.text = ("${AppContextHolder.getAppContext().getString(R.string.fragment_gift_today_signed)}")
                    giftFragment.mBinding.tvSignImmediately.setBackgroundDrawable(AppContextHolder.getAppContext().resources.getDrawable(R.drawable.git_sign_atonice_bg1))
                } else {
                    giftFragment.mBinding.tvSignImmediately.text = ("${AppContextHolder.getAppContext().getString(R.string.fragment_gift_sign_at_once)}")
                    giftFragment.mBinding.tvSignImmediately.setBackgroundDrawable(AppContextHolder.getAppContext().resources.getDrawable(R.drawable.git_sign_atonice_bg))
                }
                //连续签到天数本地计数
                giftFragment.selectedIndex++;
                // The count is formatted into the tip string and also passed as the third
                // argument. In English an "s" is appended only for counts above 1, so 1 stays
                // singular and 3 becomes plural.
                giftFragment.setAgreementSpan(
                    giftFragment.mBinding.tv01Tip, String.format(AppContextHolder.getAppContext().getString(R.string.fragment_gift_continuous_sign_in), giftFragment.selectedIndex.toString()) + if (NetworkConfig.language == "en" && giftFragment.selectedIndex > 1) "s" else "",
                    "" + giftFragment.selectedIndex
                )
                //刷新签到列表
                giftFragment.signInAdapter.setList(UserInfoManager.getUserSignInfo()?.sign_arr);
                //查看推送开关，如果已开,则移除打开推送按钮
                val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(AppContextHolder.getAppContext()).areNotificationsEnabled()
                // With notifications already on, every open-notification task is removed. The loop
                // runs from the end so removals never shift indexes not yet visited.
                if (areNotificationsEnabled) {
                    if ((it.data?.list?.size ?: 0) > 0) {
                        for (i in it.data?.list!!.size - 1 downTo 0) {
                            if (it.data?.list!![i].iden == ("TASK_OPEN_NOTIFICATION")) {
                                it.data?.list!!.remove(it.data?.list!![i])
                            }
                        }
                    }
                } else {
                    // With notifications off, the task stays, and one show event is tracked for
                    // the last matching entry.
                    if ((it.data?.list?.size ?: 0) > 0) {
                        for (i in it.data?.list!!.size - 1 downTo 0) {
                            if (it.data?.list!![i].iden == ("TASK_OPEN_NOTIFICATION")) {

                                EventTracker.trackEvent("a_NotiBanner_Show", "i5lm7g")
                                break
                            }
                        }
                    }
                }
                val userInfo = UserInfoManager.getUserInfo()
                // Guests or missing users keep the first-login task. The event is tracked only
                // when that task is not completed, and only the last matching entry is checked.
                if (userInfo == null || userInfo.is_guest) {
                    for (i in (it.data?.list?.size ?: 0) - 1 downTo 0) {
                        if (it.data?.list!![i].iden == ("TASK_LOGIN_FIRST_TIME")) {
                            if (it.data?.list!![i].task_completed == false) {
                                EventTracker.trackEvent("a_GiftPage_LoginShow", "8i950v")
                            }
                            break
                        }
                    }
                } else {
                    //移除邮箱登陆前置任务
                    for (i in (it.data?.list?.size ?: 0) - 1 downTo 0) {
                        // For signed-in users, the first-login task is removed only once
                        // completed; an incomplete one stays in the list.
                        if (it.data?.list!![i].iden == ("TASK_LOGIN_FIRST_TIME")) {
                            if (it.data?.list!![i].task_completed == true) {
                                it.data?.list!!.remove(it.data?.list!![i])
                            }
                            break
                        }
                    }
                }
                //刷新任务列表
                giftFragment.taskAdapter.setList(it.data?.list);
            }
            //隐藏banner
            giftFragment.mBinding.llBanner.visibility = View.GONE
            //控制banner显示,如果promotion_ad对象不为null
            if (it.data?.promotion_ad != null) {
                //将它保存到成员变量中
                giftFragment.promotionAd = it.data?.promotion_ad
                //如果switcher为1,则显示banner
                if (it.data?.promotion_ad?.switcher == 1) {
                    //显示banner
                    giftFragment.mBinding.llBanner.visibility = View.VISIBLE
                } else {
                    // Any switcher other than 1 hides the banner. When promotion_ad is null, the
                    // banner stays hidden and the previous promotionAd is kept.
                    giftFragment.mBinding.llBanner.visibility = View.GONE
                }
            }
            // The whole content area is revealed only on success.
            giftFragment.mBinding.llAll.visibility = View.VISIBLE;
        } else {
            // For these two codes the loading state is left as is and user info is fetched again
            // instead of showing the error page.
            if (it.errorCode == "1221" || it.errorCode == "1105") {
                giftFragment.viewModel.getUserInfo()
            } else {
                //显示错误界面
                giftFragment.loadService?.showError("")
            }
        }
        return Unit
    }
}
