/*
 * Runs the gift tab: a sign-in calendar, a task list, the coin balance and two time panels. Nearly
 * every refresh goes through viewModel.getUserInfo(). Its result updates the coin text and
 * triggers the gift browse and the task list fetch, whose observers fill the two adapters.
 * Sign-in, task completion and Facebook login or share success all call getUserInfo again. Per-day
 * counters stored in DynamicHolder are cleared when the stored "open_time" falls on an earlier
 * calendar day, checked at view setup and on event code 22, while EventBus messages (registered
 * from onStart until onDestroy) and onResume drive the remaining refreshes and reward completions.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.free.baselib.util.toast.ToastBox
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.showEmpty
import com.welrovex.novelvideos.app.ext.showError
import com.welrovex.novelvideos.app.ext.showLoadingState
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.app.view.dialog.FunctionObserver
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.PromotionAd
import com.welrovex.novelvideos.databinding.FragmentTabGift1Binding
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.data.manager.UserInfoManager
import androidx.core.os.bundleOf
import com.welrovex.novelvideos.ui.adapter.GiftSignInAdapter1
import com.welrovex.novelvideos.ui.adapter.GiftTaskMutiAdapter
import com.welrovex.novelvideos.viewmodel.GiftTabViewModel1
import com.welrovex.novelvideos.viewmodel.GiftViewModel01
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel

import com.gyf.immersionbar.ImmersionBar
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.free.baselib.R as BaseLibR

import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import org.greenrobot.eventbus.Subscribe
import com.facebook.internal.CallbackManagerImpl as ActivityResultListener
import com.facebook.share.widget.ShareDialog as PermissionHelper
import com.facebook.share.Sharer
import com.facebook.FacebookSdk
import tooltip.TooltipHolder
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.app.util.WatchTime
import event.EventMessage
import ad.AdLoader
import org.greenrobot.eventbus.ThreadMode

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Beside the BaseFragment view model, two more view models are scoped to this fragment by
 * viewModels(): commonViewModel drives the load-state page, and giftViewModel handles the gift
 * browse calls.
 */
class TabGiftFragment : BaseFragment<GiftTabViewModel1, FragmentTabGift1Binding>() {

    /**
     * Assigned in initView from registerLoadSir on the nest view, whose retry callback reloads the
     * user info; it is null before that, hence the safe calls.
     */
    var loadService: LoadService<*>? = null
    /**
     * The task row last tapped; onResume and grantFirstLoginReward read its id and
     * ref_task_bonus_idx for completeTask. While null, id.toString() yields the text "null".
     */
    var giftTaskBean: GiftTaskBean? = null
    private val commonViewModel by viewModels<CommonViewModel>()
    private val giftViewModel by viewModels<GiftViewModel01>()
    /**
     * Read when building the reward dialog arguments for event 25, where null falls back to switch
     * 0 and an empty skuId.
     */
    var promotionAd: PromotionAd? = null
    /**
     * Facebook callback manager shared by the login and share callbacks; onActivityResult forwards
     * results to it, which is how those callbacks fire.
     */
    private var activityResultListener: ActivityResultListener? = null
    var permissionHelper: PermissionHelper? = null
    /**
     * Set when the notification task row opens the system settings; onResume clears it and
     * completes the task once notifications are on.
     */
    var pendingNotificationReward = false
    /**
     * Set when the follow task row is tapped; the next onResume clears it and chooses between a
     * toast and completing the task.
     */
    var pendingFollowReward = false

    /**
     * Dismissed in onDestroy if present.
     */
    var subscription: TooltipHolder? = null

    /**
     * Wires the LiveData chain: sign-in, task completion and Facebook login lead back to
     * getUserInfo, and userInfoState then fans out to giftViewModel.browser() and
     * browseGiftTask().
     */
    override fun createObserver() {

        // A Facebook login result of any kind refreshes the user info.
        viewModel.loginFbState.observe(viewLifecycleOwner) {
            viewModel.getUserInfo()
        }
        // browserState has two observers: this one preloads an ad, and the one registered further
        // down fills the lists through GiftTaskObserver.
        viewModel.browserState.observe(viewLifecycleOwner) {
            AdLoader.preload(hostActivity)
        }
        // Recomputes the day count from the saved sign_arr, then rewrites the tip with that number
        // coloured; for example, three entries with status 1 and a successful sign-in give 4, a
        // failed one gives 3.
        viewModel.signInState.observe(viewLifecycleOwner) { bean ->
            // Days signed so far, today's sign-in included once it succeeded.
            NetworkConfig.signInCount = (UserInfoManager.getUserSignInfo()?.sign_arr?.count { it.status == 1 } ?: 0) + if (bean.isSuccess) 1 else 0
            // A successful sign-in sets the stored "todayChangeTimes" back to 0.
            if (bean.isSuccess) DynamicHolder.getInstance().saveInt("todayChangeTimes", 0)
            // The count string is passed twice: once into the format and once as the text to
            // colour.
            highlightText(
                mBinding.tv01Tip, String.format(
                    AppContextHolder.appContext.getString(R.string.fragment_gift_continuous_sign_in),
                    NetworkConfig.signInCount.toString()
                ) + if (NetworkConfig.language == "en") "" else "",
                NetworkConfig.signInCount.toString()
            )
        }
        // Drives the LoadSir page registered in initView from commonViewModel's state, showing the
        // error page with its message on failure.
        commonViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            // The user info state carries no refresh or empty flag: only success or an error.
            val isRefresh = false
            val isEmpty = false
            val isSuccess = uiState.isSuccess
            val errMessage = uiState.errorMsg

            if (isRefresh) {
                loadService?.showLoadingState()
            } else {
                if (isEmpty) {
                    loadService?.showEmpty()
                } else if (isSuccess) {
                    loadService?.showSuccess()
                } else {
                    loadService?.showError(errMessage)
                }
            }
        }
        // Every task completion, whatever its result, reloads the user info, which refreshes coins
        // and the task list through userInfoState.
        viewModel.completeTaskState.observe(viewLifecycleOwner) {
            viewModel.getUserInfo()
        }
        // Because this observer calls giftViewModel.browser() and browseGiftTask(), each
        // getUserInfo call also reloads the browse data and the task list.
        viewModel.userInfoState.observe(viewLifecycleOwner) {
            //更新当前金币
            if (mBinding.relImmTime.visibility != View.VISIBLE) {
                // The own-time panel is shown only while the immediate-time panel is hidden, so
                // the two never show together here.
                mBinding.relOwnTime.visibility = View.VISIBLE
            }
            // The text reads the shared NetworkConfig.coins; the observed value itself is not
            // used.
            mBinding.tvImmGet.text = "${NetworkConfig.coins}"
            giftViewModel.browser()
            // The sign-in days came with the user info (saved by getUserInfo); the task list is
            // fetched again.
            viewModel.browseGiftTask()
        }
        // The task list, the sign-in days and the promotion come with TaskCenter/browser, not
        // with the history.
        viewModel.browserState.observe(viewLifecycleOwner, FunctionObserver(GiftTaskObserver(this)))
        // The gift browse result only preloads an ad here.
        giftViewModel.browserLiveData.observe(viewLifecycleOwner) {
            AdLoader.preload(hostActivity)
        }
        viewModel.loginFbErrorState.observe(viewLifecycleOwner) { bean ->
            if (bean.isSuccess) {
                // getString needs an attached context and throws on a detached fragment, so the
                // check comes first.
                if (!isAdded) return@observe
                ToastBox.showToast(getString(R.string.failed_login))
            }
        }
    }

    /**
     * Sets light status bar text on the dark colour and a transparent navigation bar; event 25
     * calls this again after the reward flow.
     */
    override fun onResumeVisible() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(BaseLibR.color._212121)
            transparentNavigationBar()
            init()
        }
    }

    /**
     * Sign-in calendar adapter, created lazily on first access; signInAdapter returns the same
     * instance.
     */
    private val mGiftSignInAdapter by lazy { GiftSignInAdapter1() }
    val signInAdapter: GiftSignInAdapter1 get() = mGiftSignInAdapter

    /**
     * Task list adapter, starting empty; removeTasksByIden edits its data list in place.
     */
    val mGiftTaskAdapter by lazy { GiftTaskMutiAdapter(ArrayList()) }
    val taskAdapter: GiftTaskMutiAdapter get() = mGiftTaskAdapter

    /**
     * Set to -1 in initView and on events 9, 20 and 22; no code in this class reads it.
     */
    var selectedIndex = -1

    /**
     * Sets up LoadSir, the tip, the Facebook callbacks, the daily reset, both lists and click
     * handling.
     */
    override fun initView() {
        Log.e("GiftFragment", "这里开始")
        selectedIndex = -1
        loadService = mBinding.nest.registerLoadSir {
            viewModel.getUserInfo()
        }

        // The tip shows 0 days until signInState delivers the real count.
        highlightText(
            mBinding.tv01Tip, String.format(
                AppContextHolder.appContext.getString(R.string.fragment_gift_continuous_sign_in),
                "0"
            ) + if (NetworkConfig.language == "en") "" else "",
            "0"
        )
        // shareContents keeps its entries between calls, so each initView call appends the two
        // strings again.
        shareContents.add(R.string.fragment_gift_share_content_01)
        shareContents.add(R.string.fragment_gift_share_content_02)

        EventTracker.trackEvent("a_GiftPage_Show", "wh636y")

        activityResultListener = ActivityResultListener()
        // permissionHelper (the Facebook share dialog) stays null unless the Facebook SDK is initialized.
        if (FacebookSdk.isInitialized()) {
            permissionHelper = PermissionHelper(hostActivity)
            // A completed share refreshes the user info; cancel and error do nothing.
            permissionHelper!!.registerCallback(activityResultListener!!, object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    viewModel.getUserInfo()
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {}
            })
        }

        // open_time holds the millis of the last daily reset. The default 0 formats as a 1970
        // date, unlike today, so the first run resets.
        val time = DynamicHolder.getInstance().getLongPref(defaultValue = 0, key = "open_time")
        val currentTime = System.currentTimeMillis()

        val date = Date(time)
        val date1 = Date(currentTime)
        // Days are compared as yyyy-MM-dd strings in the device's default time zone, so a new day
        // starts at local midnight; currentTime > time stops a clock set backwards from triggering
        // a reset.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val time1 = dateFormat.format(date)
        val time2 = dateFormat.format(date1)
        // 日期变了，重置每日任务状态
        if (time1 != time2 && currentTime > time) {
            // Clears the in-memory counters and stored per-day keys, then stamps open_time with
            // now, so the reset runs once per day; event 22 repeats this block.
            NetworkConfig.signInCount = 0
            WatchTime.taskSeconds = 0
            NetworkConfig.taskCount = 0
            DynamicHolder.getInstance().saveLong(0, "constatTaskTime")
            DynamicHolder.getInstance().saveInt("todayChangeTimes", 0)
            DynamicHolder.getInstance().saveInt("todayTaskTimes", 0)
            DynamicHolder.getInstance().saveInt("watched_today_counts", 0)
            DynamicHolder.getInstance().saveBoolean("today_has_show_red_dot", false)
            DynamicHolder.getInstance().saveBoolean("today_first_88buy_success", false)
            DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "open_time")
            //重置万圣节和圣诞节弹窗状态
            DynamicHolder.getInstance().saveBoolean("hasShowHalloweenDialog", false)
            DynamicHolder.getInstance().saveBoolean("hasShowChrismasDialog", false)
        } else {
            // Same day: WatchTime.taskSeconds is restored from the persisted "constatTaskTime" rather than
            // reset.
            val longPref = DynamicHolder.getInstance().getLongPref(defaultValue = 0, key = "constatTaskTime")
            WatchTime.taskSeconds = longPref
        }

        // Any cached Facebook session is logged out at every view setup. The login callback is
        // registered with this fragment's callback manager so that onActivityResult can deliver
        // the result.
        LoginManager.Companion.getInstance().logOut()
        LoginManager.getInstance().registerCallback(activityResultListener!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                viewModel.getUserInfo()
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                ToastBox.showToast(getString(R.string.failed_login))
            }
        })

        ViewExt.screenWidth(AppContextHolder.appContext)

        ViewExt.dp2px(AppContextHolder.appContext, 21.0)

        mBinding.recyclerView.let {
            // The sign-in calendar is laid out in rows of seven.
            it.layoutManager = GridLayoutManager(context, 7)
            it.adapter = mGiftSignInAdapter
        }

        if (isAdded) {
            AdLoader.preload(hostActivity)
        }

        // The sign-in result comes back through signInState, which recounts the days.
        ViewExt.clickWithFilter(mBinding.tvSignImmiditly) {
            viewModel.signIn()
        }

        val linearLayoutManager = object : LinearLayoutManager(AppContextHolder.appContext, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                // 禁用内部滚动，让 NestedScrollView 处理所有滚动
                return false
            }
        }
        mBinding.taskRecycler.let {
            it.layoutManager = linearLayoutManager
            it.setHasFixedSize(true)
            it.adapter = mGiftTaskAdapter
            it.isNestedScrollingEnabled = true
        }

        ViewExt.clickWithFilter(mBinding.imgTip) {
            // The VIP page is the shop's first page.
            findNavControllerByFragment().navigateAction(R.id.action_to_shopFragment, bundleOf("page" to 0))
        }

        ViewExt.clickWithFilter(mBinding.llBanner) {
            // The VIP page is the shop's first page.
            findNavControllerByFragment().navigateAction(R.id.action_to_shopFragment, bundleOf("page" to 0))
        }

        // Each child click first records the tapped row in giftTaskBean, which later completion
        // calls read.
        mGiftTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            giftTaskBean = adapter.getItem(position) as GiftTaskBean
            when (giftTaskBean?.iden) {
                "TASK_FOLLOW_FB" -> {
                    // This row only arms the pending flag and stamps fb_click_millis; onResume
                    // compares that stamp with the current time.
                    pendingFollowReward = true
                    DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "fb_click_millis")
                }
                "TASK_OPEN_NOTIFICATION" -> {
                    // With notifications already on, the tap does nothing and no reward flow
                    // starts.
                    if (NotificationManagerCompat.from(AppContextHolder.appContext).areNotificationsEnabled()) {
                        return@setOnItemChildClickListener
                    }

                    // The flag is set before leaving for the app's notification settings, so the
                    // onResume check on return can reward the change.
                    pendingNotificationReward = true
                    startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, AppContextHolder.appContext.packageName)
                    })
                }
                // the other tasks as the tab's FragmentClickListener handles them
                else -> FragmentClickListener(this, 1).onItemChildClick(adapter, view, position)
            }
        }
    }

    /**
     * Shows the loading page and makes the first getUserInfo call, which sets off the whole
     * observer chain.
     */
    override fun initData() {
        loadService?.showLoadingState()
        viewModel.getUserInfo()
    }

    val shareContents = ArrayList<Int>()

    val handler3 = Handler()

    /**
     * Forwarding to the callback manager delivers Facebook login and share results to the
     * callbacks registered in initView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activityResultListener != null) {
            activityResultListener!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Unregistering here rather than in onStop keeps events arriving while the fragment is stopped
     * but still alive; synNo is cleared only if ConsDataManager returns an instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.dismiss()
        ConsDataManager.getInstance()?.synNo = false

        if (AppInfoHelper.getDefault().isRegistered(this)) {
            AppInfoHelper.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread. Code 12 reloads the gift browse; 9 and 20 reset the selection and
     * reload user info; 22 runs the daily reset check, then reloads; 24 switches the time panels
     * and reloads with the event's data and extra; 25 refreshes coins and shows the reward dialog.
     * A null message or any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: EventMessage?) {
        if (messageEvent != null && 12 == messageEvent.code) {
            giftViewModel.browser()
        } else if (messageEvent != null && 9 == messageEvent.code
            || messageEvent != null && 20 == messageEvent.code
        ) {
            selectedIndex = -1
            viewModel.getUserInfo()
        } else if (messageEvent != null && 22 == messageEvent.code) {
            val time = DynamicHolder.getInstance().getLongPref(defaultValue = 0, key = "open_time")
            val currentTime = System.currentTimeMillis()

            val date = Date(time)
            val date1 = Date(currentTime)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val time1 = dateFormat.format(date)
            val time2 = dateFormat.format(date1)
            // 日期变了，重置每日任务状态
            if (time1 != time2 && currentTime > time) {
                NetworkConfig.signInCount = 0
                WatchTime.taskSeconds = 0
                NetworkConfig.taskCount = 0
                DynamicHolder.getInstance().saveLong(0, "constatTaskTime")
                DynamicHolder.getInstance().saveInt("todayChangeTimes", 0)
                DynamicHolder.getInstance().saveInt("todayTaskTimes", 0)
                DynamicHolder.getInstance().saveInt("watched_today_counts", 0)
                DynamicHolder.getInstance().saveBoolean("today_has_show_red_dot", false)
                DynamicHolder.getInstance().saveBoolean("today_first_88buy_success", false)
                DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "open_time")

                //重置万圣节和圣诞节弹窗状态
                DynamicHolder.getInstance().saveBoolean("hasShowHalloweenDialog", false)
                DynamicHolder.getInstance().saveBoolean("hasShowChrismasDialog", false)
            } else {
                val longPref = DynamicHolder.getInstance().getLongPref(defaultValue = 0, key = "constatTaskTime")
                WatchTime.taskSeconds = longPref
            }
            selectedIndex = -1
            viewModel.getUserInfo()
        } else if (messageEvent != null && 24 == messageEvent.code) {
            // Posting defers the panel switch until after this handler returns, so it runs after
            // the getUserInfo call below has started.
            Handler(Looper.getMainLooper()).post {
                // The two time panels are kept mutually exclusive by WatchTime.taskSeconds: above zero shows
                // relImmTime, zero or below shows relOwnTime.
                if (WatchTime.taskSeconds > 0) {
                    mBinding.tvImmTimeInfo.visibility = View.VISIBLE
                    mBinding.relImmTime.visibility = View.VISIBLE
                    mBinding.relOwnTime.visibility = View.GONE
                } else {
                    mBinding.tvImmTimeInfo.visibility = View.GONE
                    mBinding.relImmTime.visibility = View.GONE
                    mBinding.relOwnTime.visibility = View.VISIBLE

                }
            }
            // data must be a String or null; any other type throws ClassCastException on this
            // cast.
            viewModel.getUserInfo(messageEvent.data as String?, messageEvent.extra, true)
        } else if (messageEvent != null && 25 == messageEvent.code) {
            onResumeVisible()
            mBinding.tvImmGet.text = NetworkConfig.coins.toString()
            // Arguments: switch and skuId from promotionAd, falling back to 0 and an empty string,
            // plus the source tag "gift_tab".
            val bundle = Bundle().apply {
                putInt("switch", promotionAd?.switcher ?: 0)
                putString("skuId", promotionAd?.skuId ?: "")
                putString("from", "gift_tab")
            }
            // The dialog is kept in the static RewardReceivedDialog.instance; before it is shown,
            // its closeListener is cleared and TASK_MAIL_BIND rows leave the list.
            RewardReceivedDialog.instance = RewardReceivedDialog().apply {
                arguments = bundle
            }
            removeTasksByIden(RewardReceivedDialog.instance!!, "TASK_MAIL_BIND")
            RewardReceivedDialog.instance!!.show(parentFragmentManager, "RewardReceivedDialog")

        }
    }

    /**
     * Settles the two pending rewards when the user returns from settings or Facebook, then
     * refreshes the coin text.
     */
    override fun onResume() {
        super.onResume()

        // The task completes only when notifications are now on and the flag is set. If
        // notifications are on without the flag, the flag is just cleared; if they are still off,
        // the flag is kept for the next resume.
        if (NotificationManagerCompat.from(AppContextHolder.appContext).areNotificationsEnabled()) {
            if (NotificationManagerCompat.from(AppContextHolder.appContext).areNotificationsEnabled() && pendingNotificationReward) {
                EventTracker.trackEvent("a_NotiBanner_GetPermission", "ca2mwp")
                pendingNotificationReward = false
                val dialog = LoadingDialogHelper.showLoading(hostActivity, AppContextHolder.appContext.getString(R.string.fragment_gift_reward_receiving))
                dialog?.o()
                viewModel.completeTask(
                    "TASK_OPEN_NOTIFICATION",
                    giftTaskBean?.id.toString(),
                    giftTaskBean?.ref_task_bonus_idx.toString()
                )
            } else {
                pendingNotificationReward = false
            }
        }

        if (pendingFollowReward) {
            pendingFollowReward = false

            // A return within 8 seconds of the tap only shows a toast. For a tap at t, a resume at
            // t+5000 ms gives 5000 < 8000, so the toast shows; at t+9000 ms the task completes.
            // The flag is cleared either way, so a quick return needs another tap.
            if (DynamicHolder.getInstance().getLongPref(defaultValue = 0, key = "fb_click_millis") + 8_000 > System.currentTimeMillis()) {
                ToastBox.showToast(AppContextHolder.appContext.getString(R.string.follow_us_on_topshort))
            } else {
                val dialog = LoadingDialogHelper.showLoading(hostActivity, AppContextHolder.appContext.getString(R.string.fragment_gift_reward_receiving))
                dialog?.o()
                viewModel.completeTask(
                    "TASK_FOLLOW_FB", giftTaskBean?.id.toString(),
                    giftTaskBean?.ref_task_bonus_idx.toString()
                )
            }
        } else {
            pendingFollowReward = false
        }

        mBinding.tvImmGet.text = NetworkConfig.coins.toString()
    }

    /**
     * The isRegistered check stops repeated starts from registering twice, which EventBus rejects
     * with an exception.
     */
    override fun onStart() {
        super.onStart()
        if (!AppInfoHelper.getDefault().isRegistered(this)) {
            AppInfoHelper.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // The EventMessage is posted only when the fragment is being removed, not on an ordinary
        // stop.
        if (isRemoving) {
            AppInfoHelper.getDefault().post(EventMessage(-1, 20))
        }
    }

    /**
     * A first login whose rewards the server sent: the login task is completed, which shows the
     * reward like any other task.
     */
    fun grantFirstLoginReward() {
        // Unlike the onResume calls, the id goes through unconverted, and a missing bonus index
        // becomes "0".
        viewModel.completeTask("TASK_LOGIN_FIRST_TIME", giftTaskBean?.id, (giftTaskBean?.ref_task_bonus_idx ?: 0).toString())
    }

    /**
     * Walks the list from the end, so a removal never shifts an index still to be visited. For
     * example, with rows A, B and C where B and C match, index 2 and then index 1 are removed and
     * A stays.
     */
    fun removeTasksByIden(dialog: RewardReceivedDialog, iden: String) {
        // Once cleared, closing this dialog runs no close listener.
        dialog.closeListener = null
        val size = mGiftTaskAdapter?.data?.size ?: 0
        if (size >= 1) {
            for (i in mGiftTaskAdapter.data.size - 1 downTo 0) {
                if (mGiftTaskAdapter.data[i].iden == iden) {
                    mGiftTaskAdapter.data.remove(mGiftTaskAdapter.data[i])
                }
            }
        }
        mGiftTaskAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the plain text, then colours the first occurrence of highlight red; if highlight is
     * absent, the text stays uncoloured. For example, text "Signed 4 days" with highlight "4"
     * gives start 7 and a span from 7 to 8.
     */
    fun highlightText(view: AutoSizeTextView, text: String, highlight: String) {
        val span = ForegroundColorSpan(resources.getColor(R.color._FC3E3A))
        view.text = text
        val builder = SpannableStringBuilder(view.text.toString())
        val length = highlight.length
        val start = text.indexOf(highlight)
        if (start != -1) {
            builder.setSpan(span, start, length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = builder
        }
    }
}
