/*
 * Routes taps on child views of gift-task list rows to the action for each task, and handles a
 * search submit. The mode value picks the host: 0 means a GiftFragment, and any other value means
 * a TabGiftFragment. onItemChildClick reads the GiftTaskBean at the tapped position from the
 * host's taskAdapter, then picks a branch from the bean's iden and from the text or color of the
 * row's tv_tip label. Most branches store the bean in giftTaskBean or set a pending flag on the
 * fragment before another screen opens, so that state stays on the fragment meanwhile.
 * onSearchAction is a separate entry that works only when the host is a SearchFragment.
 */
package com.welrovex.novelvideos.ui.fragment.home

import event.EventMessage
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.login.LoginManager
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.response.GiftTaskBean
import converter.ChineseConverter
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnItemClickListener
import ad.AdLoader as TaskScheduler
import app.gift.tasks.TaskDispatcher

/**
 * The fragment is cast to a concrete type in each path, so mode must match its real class or the
 * cast throws ClassCastException.
 */
class FragmentClickListener(val fragment: BaseFragment<*, *>,val mode: Int) : OnItemClickListener {

    /**
     * Casts the host to SearchFragment, trims the search box text and requests data with false as
     * the second argument; empty input is sent as an empty string and is not filtered out.
     */
    fun onSearchAction() {
        (fragment as SearchFragment).mBinding.toolbarBinding.searchEdit.text.toString().trim()
            .let {
                // The query is converted from traditional to simplified Chinese first, so both
                // forms of the same text reach requestData the same way.
                fragment.viewModel.requestData(ChineseConverter.traditionalToSimple(it),false)
            }
    }

    /**
     * position indexes taskAdapter.data directly, so it must be a valid index in the current list;
     * view is the tapped child, and its tv_tip label decides some branches.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only mode 0 is matched explicitly; every other value, including negative ones, takes the
        // TabGiftFragment path.
        when(mode){
            // Mode 0: the host is a GiftFragment, whose handler2, notificationRewardPending and
            // followFbPending fields this path uses.
            0->{
                // Completed tasks are skipped, except TASK_OPEN_NOTIFICATION and TASK_WATCH_VIDEO,
                // which pass even when task_completed is true. A null task_completed counts as not
                // completed.
                if ((fragment as GiftFragment).taskAdapter.data[position].task_completed != true || (fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_OPEN_NOTIFICATION" ||(fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_WATCH_VIDEO"){
                    // Clamps ref_task_bonus_idx to the last bonus index. A null index counts as 0
                    // and a null list as size 0. Example: 3 bonuses and an index of 5 give 2. With
                    // an empty list, 0 >= 0 holds and the index becomes -1.
                    if ((fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx?:0 >= ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus?.size?:0)) {
                        (fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx = ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus?.size?:0) -1
                    }
                    // task_bonus is 0 when the bonus list is null or empty, the bonus at the
                    // clamped index otherwise, and null when ref_task_bonus_idx is still null,
                    // which happens only for a non-empty list with a null index.
                    val task_bonus = (fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx?.let { it ->
                        if ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus.isNullOrEmpty()) 0 else (fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus?.get(it)
                    }
                    // For TASK_WATCH_VIDEO the label's current text decides the action: the
                    // receive string means claim, and the go string means the task is still open.
                    if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_WATCH_VIDEO") {
                        // Compares the displayed text with the localized string resource, so the
                        // match follows the label text set for the row, not any field of the bean.
                        if (view.findViewById<TextView>(R.id.tv_tip).text == AppContextHolder.getContext().getString(R.string.fragment_gift_receive)) {
                            EventTracker.trackEvent("a_GiftPage_ClaimWatchCoin", "dkrm4m", LinkedHashMap<String, String>().apply {
                                put("value",task_bonus.toString())
                            })
                            // A loading dialog is shown before the request; the o() call on the
                            // helper's result runs only when showLoading returns non-null.
                            LoadingDialogHelper.showLoading(fragment.hostActivity, AppContextHolder.getContext().getString(R.string.fragment_gift_reward_receiving))?.o()
                            // Sends the task id and the clamped bonus index as a string; both use
                            // !!, so a null id or index throws here. After a clamp to -1 on an
                            // empty list, the string sent is "-1".
                            fragment.viewModel.completeTask("TASK_WATCH_VIDEO", (fragment.taskAdapter.data[position] as GiftTaskBean).id!!, (fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx!!.toString())
                        } else if (view.findViewById<TextView>(R.id.tv_tip).text == AppContextHolder.getContext().getString(R.string.go) && (fragment.taskAdapter.data[position] as GiftTaskBean).task_completed != true) {
                            // In this mode, "go" only leaves the screen. The tab variant stays on
                            // the screen and posts event 21 instead.
                            fragment.findNavControllerByFragment().navigateUp()
                        }

                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_WATCH_REWARDS_AD") {
                        // The ad flow starts only when tv_tip's text color equals the
                        // R.color._F72D4F resource; with any other color the tap does nothing.
                        if (view.findViewById<TextView>(R.id.tv_tip).currentTextColor == AppContextHolder.getContext().resources.getColor(R.color._F72D4F)) {
                            LoadingDialogHelper.showLoading(fragment.hostActivity, AppContextHolder.getContext().getString(R.string.fragment_gift_adv_loading))?.o()
                            // Both removals run before the new post, so repeated taps never stack
                            // timeouts. removeCallbacksAndMessages(null) clears every pending
                            // callback and message on handler2, not only GiftRunnable.
                            fragment.handler2.removeCallbacks(GiftRunnable)
                            fragment.handler2.removeCallbacksAndMessages(null)
                            // GiftRunnable runs after 5000 ms unless it is removed from handler2
                            // before then.
                            fragment.handler2.postDelayed(GiftRunnable, 5000L)
                            // The dispatcher gets the fragment, the same GiftRunnable, the row
                            // position and 2, and is handed to TaskScheduler.schedule after the
                            // timeout is already pending.
                            TaskScheduler.schedule(TaskDispatcher(fragment, GiftRunnable, position,2))
                        }
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_OPEN_NOTIFICATION") {
                        // Both API branches use the same settings action and differ only in the
                        // extras; any exception from building or starting the intent falls through
                        // to the app-details screen.
                        try {
                            val intent = Intent()
                            // From API 26 the package goes in the platform extra key; older
                            // versions get app_package and app_uid instead.
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                //适配Android 8系统
                                intent.putExtra("android.provider.extra.APP_PACKAGE", AppContextHolder.getApplication().packageName)
                            } else {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("app_package", AppContextHolder.getApplication().packageName)
                                intent.putExtra("app_uid", AppContextHolder.getApplication().applicationInfo.uid)
                            }
                            fragment.hostActivity.startActivity(intent)
                        } catch (e:Exception) {
                            // The fallback opens this app's details page by a fixed package name
                            // and starts only if resolveActivity finds a handler; otherwise no
                            // screen opens and nothing is reported.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", "com.welrovex.novelvideos", null)
                            if (intent.resolveActivity(AppContextHolder.getApplication().packageManager) != null) {
                                fragment.hostActivity.startActivity(intent)
                            }
                        }
                        // The flag and the stored bean are set after the try/catch, so they are
                        // set even when neither settings screen could be opened.
                        fragment.notificationRewardPending = true
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean
                        EventTracker.trackEvent("a_NotiBanner_Click", "9y33qi")
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_LOGIN_FIRST_TIME") {
                        //登录
                        EventTracker.trackEvent("a_GiftPage_Login_Click", "q56qvn")
                        // The bean is stored before the login starts, so giftTaskBean already
                        // points to the login task when the login result comes back.
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean
                        // Starts Facebook login from the fragment, asking for the read permissions
                        // that CommonUtils.readPermissions builds from "public_profile".
                        LoginManager.getInstance().logInWithReadPermissions(fragment, CommonUtils.readPermissions("public_profile"))
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_SHARE_FRIEND") {
                        //分享
                        LoadingDialogHelper.showLoading(fragment.hostActivity, AppContextHolder.getContext().getString(R.string.fragment_gift_requesting))?.o()
                        // Unlike the other branches, this one tracks no event; it shows a loading
                        // dialog, requests history with true and then stores the bean.
                        fragment.viewModel.getHistoryRecord(true)
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean

                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_FOLLOW_OFFICIAL") {
                        // The event is tracked before the try, so it fires even when no link is
                        // opened.
                        EventTracker.trackEvent("a_GiftPage_ClickRedeem", "naqyqr")
                        // task_bonus!![0] throws on a null or empty list, and Uri.parse throws on
                        // a null url; both are caught and ignored, so the tap then does nothing
                        // further.
                        try {
                            val intent = Intent()
                            intent.data =
                                Uri.parse((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url)
                            intent.action = Intent.ACTION_VIEW
                            // startActivity runs only while the fragment is attached; otherwise
                            // the intent is built and dropped.
                            if (fragment.isAdded) {
                                fragment.startActivity(intent)
                            }
                        } catch (ignored: java.lang.Exception) {

                        }
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_FOLLOW_FB") {
                        // Nothing happens unless the bonus list is non-empty, so task_bonus!![0]
                        // below cannot hit a null or empty list.
                        try {
                            if ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus.isNullOrEmpty().not()) {
                                fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean
                                EventTracker.trackEvent(
                                    "GiftPage_FollowFacebook_Click",
                                    "2ktjnd"
                                )
                                // The flag, the stored bean and the click time under
                                // "fb_click_millis" are all set before the link opens, so they
                                // exist even if no link is opened because the url is null or
                                // empty.
                                fragment.followFbPending = true
                                //开始记录当前美妙
                                DynamicHolder.getInstance()
                                    .saveLong(System.currentTimeMillis(), "fb_click_millis")
                                // The url must be non-null and non-empty; otherwise the pending
                                // state stays set but no screen opens.
                                if ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url != null && (fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url?.isNotEmpty() == true
                                ) {
                                    val intent = Intent()
                                    intent.data =
                                        Uri.parse((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url)
                                    intent.action = Intent.ACTION_VIEW
                                    if (fragment.isAdded) {
                                        fragment.startActivity(intent)
                                    }
                                }
                            }
                        } catch (ignored: java.lang.Exception) {
                            // On any exception, such as a failed startActivity, only the pending
                            // flag is reset; giftTaskBean and the saved "fb_click_millis" value
                            // stay as written.
                            fragment.followFbPending = false
                        }
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_MAIL_BIND") {
                        //绑定邮箱
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean
                        EventTracker.trackEvent(
                            "GiftPage_BindEmail_Click",
                            "ixiajv"
                        )
                        // "from" is "gift" on this path, so the bind-email screen can tell which
                        // gift screen opened it.
                        val bundle = Bundle().apply {
                            putString("from", "gift")
                        }
                        // Navigates with the bundle through the fragment's nav controller; the
                        // stored bean stays set while the other screen is open.
                        fragment.findNavControllerByFragment().navigateAction(R.id.action_to_bindEmailFragment, bundle)
                    }


                }
            }
            else->{
                // Mirrors mode 0 for TabGiftFragment. The differences are handler3, mode 3 for the
                // dispatcher, the pendingNotificationReward and pendingFollowReward fields,
                // loadHistoryRecord, posting event 21 for "go", and "tab_gift" as the origin.
                if ((fragment as TabGiftFragment).taskAdapter.data[position].task_completed != true || (fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_OPEN_NOTIFICATION" ||(fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_WATCH_VIDEO"){
                    // Same clamp as mode 0: an index past the end becomes size - 1, and an empty
                    // list gives -1.
                    if ((fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx?:0 >= ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus?.size?:0)) {
                        (fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx = ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus?.size?:0) -1
                    }
                    // Same rule as mode 0: 0 for an empty or null list, null when the index is
                    // null.
                    val task_bonus = (fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx?.let { it ->
                        if ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus.isNullOrEmpty()) 0 else (fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus?.get(it)
                    }
                    // The label text decides the action here too; only the go case differs from
                    // mode 0.
                    if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_WATCH_VIDEO") {
                        if (view.findViewById<TextView>(R.id.tv_tip).text == AppContextHolder.getContext().getString(R.string.fragment_gift_receive)) {
                            EventTracker.trackEvent("a_GiftPage_ClaimWatchCoin", "dkrm4m", LinkedHashMap<String, String>().apply {
                                put("value",task_bonus.toString())
                            })
                            LoadingDialogHelper.showLoading(fragment.hostActivity, AppContextHolder.getContext().getString(R.string.fragment_gift_reward_receiving))?.o()
                            fragment.viewModel.completeTask("TASK_WATCH_VIDEO", (fragment.taskAdapter.data[position] as GiftTaskBean).id!!, (fragment.taskAdapter.data[position] as GiftTaskBean).ref_task_bonus_idx!!.toString())
                        } else if (view.findViewById<TextView>(R.id.tv_tip).text == AppContextHolder.getContext().getString(R.string.go) && (fragment.taskAdapter.data[position] as GiftTaskBean).task_completed != true) {
                            // Posts EventMessage(-1, 21) to the default EventBus instead of
                            // leaving the screen; this only takes effect for subscribers
                            // registered for EventMessage.
                            AppInfoHelper.getDefault().post(EventMessage(-1, 21))
                        }
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_WATCH_REWARDS_AD") {
                        // Same color gate as mode 0; any other tv_tip color ignores the tap.
                        if (view.findViewById<TextView>(R.id.tv_tip).currentTextColor == AppContextHolder.getContext().resources.getColor(R.color._F72D4F)) {
                            LoadingDialogHelper.showLoading(fragment.hostActivity, AppContextHolder.getContext().getString(R.string.fragment_gift_adv_loading))?.o()
                            // shared with the scheduled task, which may replace the timeout runnable
                            val runnableRef = Ref.ObjectRef<() -> Unit>()
                            // The holder starts out holding TabGiftRunBlockingTask, and the 5000
                            // ms post reads the holder's element at this point.
                            runnableRef.element = TabGiftRunBlockingTask
                            // Clearing before posting keeps at most one pending timeout on
                            // handler3; the null-token call removes every callback and message on
                            // it.
                            fragment.handler3.removeCallbacks(TabGiftRunBlockingTask)
                            fragment.handler3.removeCallbacksAndMessages(null)
                            // postDelayed takes the function held in runnableRef.element, wrapped
                            // as a Runnable, to run after 5000 ms.
                            fragment.handler3.postDelayed(runnableRef.element, 5000L)
                            // The dispatcher gets the holder itself rather than the runnable, with
                            // the position and 3, so it can read or replace the element after
                            // scheduling.
                            TaskScheduler.schedule(TaskDispatcher(fragment, runnableRef, position,3))
                        }
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_OPEN_NOTIFICATION") {
                        // Same two-step attempt as mode 0: the notification settings screen first,
                        // then the app-details page only if a handler resolves.
                        try {
                            val intent = Intent()
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                //适配Android 8系统
                                intent.putExtra("android.provider.extra.APP_PACKAGE", AppContextHolder.getApplication().packageName)
                            } else {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("app_package", AppContextHolder.getApplication().packageName)
                                intent.putExtra("app_uid", AppContextHolder.getApplication().applicationInfo.uid)
                            }
                            fragment.hostActivity.startActivity(intent)
                        } catch (e:Exception) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", "com.welrovex.novelvideos", null)
                            if (intent.resolveActivity(AppContextHolder.getApplication().packageManager) != null) {
                                fragment.hostActivity.startActivity(intent)
                            }
                        }
                        // Set after the attempt whatever its outcome, together with giftTaskBean
                        // below.
                        fragment.pendingNotificationReward = true
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean
                        EventTracker.trackEvent("a_NotiBanner_Click", "9y33qi")
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_LOGIN_FIRST_TIME") {
                        //登录
                        EventTracker.trackEvent("a_GiftPage_Login_Click", "q56qvn")
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean
                        // giftTaskBean is stored just before, so the login task is known when the
                        // login result arrives.
                        LoginManager.getInstance().logInWithReadPermissions(fragment, CommonUtils.readPermissions("public_profile"))
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_SHARE_FRIEND") {
                        //分享
                        LoadingDialogHelper.showLoading(fragment.hostActivity, AppContextHolder.getContext().getString(R.string.fragment_gift_requesting))?.o()
                        // Like mode 0, this calls getHistoryRecord(true) behind a loading dialog
                        // and tracks no event.
                        fragment.viewModel.getHistoryRecord(true)
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean

                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_FOLLOW_OFFICIAL") {
                        EventTracker.trackEvent("a_GiftPage_ClickRedeem", "naqyqr")
                        try {
                            val intent = Intent()
                            intent.data =
                                Uri.parse((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url)
                            intent.action = Intent.ACTION_VIEW
                            if (fragment.isAdded) {
                                fragment.startActivity(intent)
                            }
                        } catch (ignored: java.lang.Exception) {

                        }
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_FOLLOW_FB") {
                        // Requires a non-empty bonus list; here the flag is set before the bean,
                        // while mode 0 stores the bean first.
                        try {
                            if ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus.isNullOrEmpty().not()) {
                                EventTracker.trackEvent("GiftPage_FollowFacebook_Click", "2ktjnd")
                                // Set before the url check, so it stays true when the url is empty
                                // and no screen opens.
                                fragment.pendingFollowReward = true
                                fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean

                                //开始记录当前美妙
                                DynamicHolder.getInstance()
                                    .saveLong(System.currentTimeMillis(), "fb_click_millis")
                                if ((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url != null && (fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url?.isNotEmpty() == true
                                ) {
                                    val intent = Intent()
                                    intent.data =
                                        Uri.parse((fragment.taskAdapter.data[position] as GiftTaskBean).task_bonus!![0].url)
                                    intent.action = Intent.ACTION_VIEW
                                    if (fragment.isAdded) {
                                        fragment.startActivity(intent)
                                    }
                                }
                            }
                        } catch (ignored: java.lang.Exception) {
                            // Only the flag is rolled back on failure; the stored bean and the
                            // "fb_click_millis" time remain.
                            fragment.pendingFollowReward = false
                        }
                    } else if ((fragment.taskAdapter.data[position] as GiftTaskBean).iden == "TASK_MAIL_BIND") {
                        //绑定邮箱
                        EventTracker.trackEvent("GiftPage_BindEmail_Click", "ixiajv")
                        fragment.giftTaskBean = fragment.taskAdapter.data[position] as GiftTaskBean
                        // "from" is "tab_gift" here, the only value that tells this origin apart
                        // from the mode 0 one.
                        val bundle = Bundle().apply {
                            putString("from", "tab_gift")
                        }
                        fragment.findNavControllerByFragment().navigateAction(R.id.action_to_bindEmailFragment, bundle)
                    }
                }
            }
        }

    }
}
