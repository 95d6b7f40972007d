/*
 * Drives the gift page: it shows daily sign-in progress and a task list, lets the user claim task
 * rewards, and offers Facebook sharing and login. initView wires the views and resets day-bound
 * counters when a new calendar day starts. It also registers one Facebook callback manager for
 * both share and login, and onActivityResult passes results back to that manager. createObserver
 * hands each view-model state to its own observer class built with the fragment, so those classes
 * work through the fragment's public fields and adapters. EventBus is registered in onStart and
 * unregistered in onDestroy; onMessageEvent reacts to posted events, while onResume finishes
 * rewards that wait for the user to return from another screen.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.login.LoginManager
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.registerLoadSir
import com.welrovex.novelvideos.app.ext.showLoading
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.RewardReceivedDialog
import com.welrovex.novelvideos.app.view.nodeprogress.ZLDotProgressBar
import com.welrovex.novelvideos.app.view.textview.AutoSizeTextView
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.PromotionAd
import com.welrovex.novelvideos.databinding.FragmentGift1Binding
import com.welrovex.novelvideos.ui.adapter.GiftSignInAdapter1
import com.welrovex.novelvideos.ui.adapter.GiftTaskMutiAdapter
import com.welrovex.novelvideos.viewmodel.GiftViewModel01
import com.welrovex.novelvideos.viewmodel.GiftViewModel1
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import com.welrovex.novelvideos.app.util.WatchTime
import com.welrovex.novelvideos.app.util.ViewExt
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult

import event.EventMessage
import app.wrapper2.MultiTypeHolder
import com.welrovex.novelvideos.app.view.dialog.FunctionObserver
import login.LoginRewardDialogs
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import org.greenrobot.eventbus.Subscribe as OnEvent
import org.greenrobot.eventbus.ThreadMode
import com.facebook.internal.CallbackManagerImpl as ActivityResultListener
import com.facebook.share.widget.ShareDialog as FbShareDialog
import ad.AdLoader
import tooltip.TooltipHolder

class GiftFragment : BaseFragment<GiftViewModel1, FragmentGift1Binding>() {
    private val commonViewModel by viewModels<CommonViewModel>()
    private val giftViewModel01 by viewModels<GiftViewModel01>()

    /**
     * Created in initView. Its retry callback reloads user info, and initData shows its loading
     * state.
     */
    var loadService: LoadService<*>? = null
    private val mGiftSignInAdapter: GiftSignInAdapter1 by lazy { return@lazy GiftSignInAdapter1() }
    /**
     * Public read-only access to the lazily built adapters, so code that is handed the fragment
     * can reach them.
     */
    val signInAdapter: GiftSignInAdapter1 get() = mGiftSignInAdapter
    private val mGiftTaskAdapter: GiftTaskMutiAdapter by lazy { return@lazy GiftTaskMutiAdapter() }
    val taskAdapter: GiftTaskMutiAdapter get() = mGiftTaskAdapter
    /**
     * Supplies the task id and bonus index sent with the notification, follow and first-login
     * claims.
     */
    var giftTaskBean: GiftTaskBean? = null
    var promotionAd: PromotionAd? = null

    //fb分享start
    var shareDialog: FbShareDialog? = null
    /**
     * One manager serves both the share dialog and the Facebook login callback. onActivityResult
     * forwards results to it, so it must exist before either registration in initView.
     */
    private var callbackManager: ActivityResultListener? = null

    //fb分享end

    val handler2: Handler = Handler()
    /**
     * Filled in initView with two share text resources.
     */
    val shareContentIds: ArrayList<Int> = arrayListOf()

    var selectedIndex: Int = -1
    var notificationRewardPending: Boolean = false //notification权限授权后领取标记 true
    /**
     * Read and cleared in onResume; when true, the follow reward is checked once the user comes
     * back.
     */
    var followFbPending: Boolean = false
    /**
     * Dismissed in onDestroy so it does not outlive the fragment.
     */
    var pendingTask: TooltipHolder? = null

    override fun createObserver() {
        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed and no observer touches a binding that is gone. The login observer closes any
        // loading dialog before handing the response to LoginRewardDialogs.
        viewModel.loginFbState.observe(viewLifecycleOwner, FunctionObserver({ resp ->
            LoadingDialogHelper.loadingView?.dismiss()
            val dialog = KrRuleDialog.currentInstance
            LoginRewardDialogs.onLoginResult(requireActivity(), resp.data, 23)

            LoginRewardDialogs.onLoginFinished()

        }, 2, false))
        viewModel.userInfoState.observe(viewLifecycleOwner, FunctionObserver(createObserver2(this), 2, false))
        viewModel.signInState.observe(viewLifecycleOwner, FunctionObserver(createObserver3(this), 2, false))
        commonViewModel.uiState.observe(viewLifecycleOwner, FunctionObserver(createObserver4(this), 2, false))
        viewModel.taskState.observe(viewLifecycleOwner, FunctionObserver(createObserver5(this), 2, false))
        viewModel.rewardState.observe(viewLifecycleOwner, FunctionObserver(createObserver6(this), 2, false))
        viewModel.historyState.observe(viewLifecycleOwner, FunctionObserver(createObserver7(this), 2, false))
        giftViewModel01.browserLiveData.observe(viewLifecycleOwner, FunctionObserver(createObserver8(this), 2, false))
        viewModel.loginState.observe(viewLifecycleOwner, FunctionObserver(createObserver9(this), 2, false))
    }

    // The observers of createObserver, one class each.
    private fun createObserver2(fragment: GiftFragment) = GiftObserver2(fragment)
    private fun createObserver3(fragment: GiftFragment) = GiftObserver3(fragment)
    private fun createObserver4(fragment: GiftFragment) = GiftObserver4(fragment)
    private fun createObserver5(fragment: GiftFragment) = GiftRewardReceivedObserver(fragment)
    private fun createObserver6(fragment: GiftFragment) = GiftCouponRedeemObserver(fragment)
    private fun createObserver7(fragment: GiftFragment) = GiftShareObserver(fragment)
    private fun createObserver8(fragment: GiftFragment) = GiftTaskLoadedObserver(fragment)
    private fun createObserver9(fragment: GiftFragment) = LoginResultObserver(fragment)

    /**
     * Reapplies the status bar colour, light status icons and a transparent navigation bar
     * whenever the page becomes visible; event 26 in onMessageEvent calls it again before showing
     * the reward dialog.
     */
    override fun onResumeVisible() {
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(false)
            statusBarColor(R.color._131313)
            transparentNavigationBar()
            init()
        }
    }

    override fun initView() {
        // Retrying from the load state reloads user info, but only while the fragment still has a
        // context.
        loadService = mBinding.nestedScroll.registerLoadSir {
            context?.let { viewModel.getUserInfo() }
        }

        // Shows the streak text with a count of "0" highlighted until real sign-in data arrives.
        setAgreementSpan(mBinding.tv01Tip, String.format(App.instance!!.getString(R.string.fragment_gift_continuous_sign_in), "0") + if (NetworkConfig.language == "en") {
            ""
        } else {
            ""
        }, "0")
        // The dot states are shared statics on ZLDotProgressBar, so they are reset here before
        // sign-in data fills them.
        ZLDotProgressBar.firstDotState=0
        ZLDotProgressBar.secondDotState=0
        ZLDotProgressBar.thirdDotState=0
        ZLDotProgressBar.fourthDotState=0
        shareContentIds.add(R.string.fragment_gift_share_content_01)
        shareContentIds.add(R.string.fragment_gift_share_content_02)



        EventTracker.trackEvent("a_GiftPage_Show", adEvtToken = "wh636y")

        //fb分享start
        callbackManager = ActivityResultListener()
        // The share dialog is created only once the Facebook SDK is initialised; otherwise
        // shareDialog stays null and any user of it has to check.
        val fbSwitcher = FacebookSdk.isInitialized()
        if (fbSwitcher) {
            shareDialog = FbShareDialog(hostActivity)
            shareDialog!!.registerCallback(callbackManager!!, MultiTypeHolder(this, 10))
        }
        //fb分享end
        val lastBootTime = DynamicHolder.getInstance().getLongPref(0, "open_time")
        val currentTime = System.currentTimeMillis()
        val date1 = Date(lastBootTime)
        val date2 = Date(currentTime)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateString1: String = dateFormat.format(date1)
        val dateString2: String = dateFormat.format(date2)
        // A clock set backwards, with now earlier than open_time, counts as the same day, so the
        // counters are not reset.
        if(dateString1 == dateString2 || currentTime<lastBootTime){
            // Restores the task seconds saved for today.
            WatchTime.taskSeconds = DynamicHolder.getInstance().getLongPref(0, "constatTaskTime")

        }else{
            WatchTime.taskSeconds = 0L
            NetworkConfig.todayTaskCount = 0
            NetworkConfig.todayRewardCount = 0
            // Clears every per-day counter and flag, then stores now as the new open_time.
            DynamicHolder.getInstance().saveLong( 0, "constatTaskTime");
            DynamicHolder.getInstance().saveInt("todayChangeTimes", 0);
            DynamicHolder.getInstance().saveInt("todayTaskTimes", 0);
            DynamicHolder.getInstance().saveInt("watched_today_counts", 0);
            DynamicHolder.getInstance().saveBoolean("today_has_show_red_dot", false);
            DynamicHolder.getInstance().saveBoolean("today_first_88buy_success", false);
            DynamicHolder.getInstance().saveLong( System.currentTimeMillis(), "open_time");
            DynamicHolder.getInstance().saveBoolean("hasShowHalloweenDialog",false);
            DynamicHolder.getInstance().saveBoolean("hasShowChrismasDialog",false);
        }



        //fb一键登录
        with(LoginManager.Companion) {
            // Logging out first drops any cached Facebook session, so the next login starts fresh.
            // On success the optional authentication token and the access token go to the view
            // model; an error shows a toast and a cancel does nothing.
            getInstance().logOut()
            getInstance().registerCallback(
                    callbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    viewModel.getLoginFB_Geo(result.authenticationToken?.token, result.accessToken.token)
                }

                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    ToastBox.showToast(getString(R.string.failed_login))
                }
            }
            )
        }



        ViewExt.screenWidth(App.instance)
        ViewExt.dp2px(App.instance, 21.0)
        with(mBinding.recyclerView) {
            // Seven columns for the sign-in grid.
            layoutManager = GridLayoutManager(this@GiftFragment.context, 7)
            adapter = mGiftSignInAdapter
        }

        // preload needs the host activity, so it runs only while the fragment is attached.
        if(isAdded){
            AdLoader.preload(hostActivity)
        }
        ViewExt.clickWithFilter(mBinding.tvSignImmediately) {
            val resp = UserInfoManager.getUserSignInfo()
            // A missing sign info, or any is_sign value other than 0 or 1, makes the tap do
            // nothing.
            if (resp?.is_sign==0 || resp?.is_sign==1) {
                viewModel.signIn()
            }
        }

        mBinding.taskRecycler.apply {
            layoutManager = object : LinearLayoutManager(App.instance, RecyclerView.VERTICAL, false) {}
            setHasFixedSize(true)
            adapter = mGiftTaskAdapter
            isNestedScrollingEnabled = true
        }

        // Shows the rules dialog only if an instance already exists; otherwise the tap does
        // nothing.
        ViewExt.clickWithFilter(mBinding.imgTip) {
            KrRuleDialog.currentInstance?.show()
        }
        ViewExt.clickWithFilter(mBinding.llBanner) {
            EventTracker.trackEvent(fbEvtName = "a_Banner_GainPoint", adEvtToken = "xzw82z")
            if(isAdded){
                // The loading dialog opens only when attached, but the banner task is sent either
                // way, with an empty id and bonus index.
                LoadingDialogHelper.openLoading(hostActivity)
            }
            viewModel.completeTask("TASK_BANNER","", "")
        }

        mGiftTaskAdapter.setOnItemChildClickListener(FragmentClickListener(this, 0))
    }

    override fun initData() {
        // Shows the loading state, then the user info request starts the page's data load.
        loadService?.showLoading()
        viewModel.getUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Routes results from the Facebook login and share screens to the shared callback manager;
        // without this step neither callback fires.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingTask?.dismiss()

        ConsDataManager.instance?.setSynNo(false)
        // Paired with the guarded register in onStart. Registration lasts until destroy, so events
        // still arrive while the fragment is stopped.
        if (AppInfoHelper.getDefault().isRegistered(this)) {
            AppInfoHelper.getDefault().unregister(this)
        }
    }


    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage?) {
        // Dispatches on the event index: 12 reloads browser data, 23 reloads user info for a login type, and 26
        // refreshes coins and shows the reward dialog. Null events and other indices are ignored.
        if (event != null && event.index == 12) {
            giftViewModel01.browser()
        } else if (event != null && event.index == 23) {
            // The posted runnable runs only after this handler returns, so the reload below is
            // always started first.
            Handler(Looper.getMainLooper()).post(FragmentRunnable(this, 0))
            viewModel.getUserInfoWithType(event.data as String?, event.extra, true)
        } else if (event != null && event.index == 26) {
            // DialogFragment.show commits a transaction, and that throws once state is saved.
            // Because the fragment stays registered after onStop, the event is dropped in that
            // window.
            if (isStateSaved) return

            onResumeVisible()

            mBinding.tvCoins.text = NetworkConfig.totalCoins.toString()
            // The dialog gets the promotion switch and SKU, which fall back to 0 and an empty
            // string when no promotion is loaded. The instance is kept in
            // RewardReceivedDialog.instance, and the mail-binding task is removed from the list
            // before the dialog shows.
            val bundle = Bundle()
            bundle.putInt("switch", promotionAd?.switcher ?: 0)
            bundle.putString("skuId", promotionAd?.skuId ?: "")
            bundle.putString("from", "gift")
            RewardReceivedDialog.instance = RewardReceivedDialog().apply {
                arguments = bundle
            }
            val dialog = RewardReceivedDialog.instance!!
            removeTasksByIden(dialog, "TASK_MAIL_BIND")
            dialog.show(parentFragmentManager, "RewardReceivedDialog")

        }


    }

    /**
     * A first login whose rewards the server sent: the login task is completed, which shows the
     * reward like any other task.
     */
    fun grantFirstLoginReward() {
        // With no giftTaskBean the id passed is null and the bonus index is "0".
        viewModel.completeTask("TASK_LOGIN_FIRST_TIME", giftTaskBean?.id, (giftTaskBean?.ref_task_bonus_idx ?: 0).toString())
    }

    fun removeTasksByIden(dialog:RewardReceivedDialog,targetIden:String) {
        // Clears the dialog's close listener before the list is pruned and the dialog is shown.
        dialog.closeListener = null
        val size =mGiftTaskAdapter?.data?.size?:0
        if(size>=1){
            // Walks backwards so a removal never shifts an index still to be visited. Example: for
            // tasks [A, MAIL, B], i=2 keeps B, i=1 removes MAIL and i=0 keeps A. Each item must be
            // a GiftTaskBean or the cast throws.
            for (i in mGiftTaskAdapter.data.size - 1 downTo 0) {
                val item = mGiftTaskAdapter.data[i] as GiftTaskBean
                if (item.iden == targetIden) {
                    mGiftTaskAdapter.data.remove(mGiftTaskAdapter.data[i])
                }
            }
        }
        // Refreshes the whole list even when nothing was removed.
        mGiftTaskAdapter.notifyDataSetChanged()
    }
    override fun onResume() {
        super.onResume()

        // While notifications stay off, the pending flag is kept, so a later resume after the user
        // grants permission still claims the reward. Once they are on, the flag is always cleared.
        if(NotificationManagerCompat.from(App.instance!!).areNotificationsEnabled()){
            if (NotificationManagerCompat.from(App.instance!!).areNotificationsEnabled() && notificationRewardPending) {
                EventTracker.trackEvent("a_NotiBanner_GetPermission", adEvtToken = "ca2mwp")
                notificationRewardPending = false
                LoadingDialogHelper.showLoading(hostActivity, App.instance!!.getString(R.string.fragment_gift_reward_receiving))?.show()

                viewModel.completeTask("TASK_OPEN_NOTIFICATION", "" + giftTaskBean?.id, "" + giftTaskBean?.ref_task_bonus_idx)
            }else{
                notificationRewardPending = false

            }
        }




        if(followFbPending){
            followFbPending = false
            // Rewards the follow only if at least 8000 ms have passed since the Facebook click
            // time was stored. Example: back after 5 s, stored+8000 is still ahead of now, so a
            // toast shows; back after 10 s, the task is claimed. The flag is cleared first, so
            // each click gets one check.
            if(DynamicHolder.getInstance().getLongPref(0,"fb_click_millis")+8000 >System.currentTimeMillis()){
                ToastBox.showToast(App.instance!!.getString(R.string.follow_us_on_topshort))
            }else{
                LoadingDialogHelper.showLoading(hostActivity, App.instance!!.getString(R.string.fragment_gift_reward_receiving))?.show()
                viewModel.completeTask("TASK_FOLLOW_FB", "" + giftTaskBean?.id, "" + giftTaskBean?.ref_task_bonus_idx)
            }

        }else{
            followFbPending = false
        }
    }


    override fun onStart() {
        super.onStart()
        // Guarded so a second onStart without a destroy does not register twice, which EventBus
        // rejects with an exception.
        if (!AppInfoHelper.getDefault().isRegistered(this)) {
            AppInfoHelper.getDefault().register(this)
        }
    }


    override fun onStop() {
        super.onStop()
        // Posts only when the fragment is being removed, not on every stop such as going to the
        // background.
        if (isRemoving) {
            AppInfoHelper.getDefault().post(EventMessage(-1, 20))
        }
    }

    /**
     * Colours the first occurrence of span in text, and leaves the text plain if span is absent.
     * Example: for text "Day 10, 0 left" with span "0", indexOf finds the 0 inside "10" first, so
     * that digit is coloured.
     */
    fun setAgreementSpan(view: AutoSizeTextView, text: String, span: String) {
        val color2 = resources.getColor(R.color._FC3E3A)
        val colorSpan2 = ForegroundColorSpan(color2)
        view.text = text
        val s = SpannableStringBuilder(view.getText().toString())
        val length = span.length
        val index = text.indexOf(span, 0, false)
        if (index != -1) {
            s.setSpan(colorSpan2, index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.setText(s)
        }
    }

}
