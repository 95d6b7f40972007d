/*
 * Runs one MainFragment01 task picked by the type given at construction. Type 0 runs the splash
 * coroutine while blocking its thread. Type 1 refreshes the banner and then opens a pending
 * deeplink, an attribution deeplink or an automatic login prompt. Type 3 switches from the splash
 * to the main view. Type 5 verifies a payment, types 4 and 6 show loading dialogs, and type 2 and
 * any other type fetch the push token. These tasks read and change fragment state that the
 * callbacks and observers also use, such as currentPage, source, flowLock and
 * NetworkConfig.hasShowVideoFlag.
 */
package com.welrovex.novelvideos.ui.fragment

import android.view.View
import appcontext.AppContextHolder
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.ext.navigating
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.app.util.DspDataState
import kotlinx.coroutines.runBlocking

class MainFragmentTask(
    private val fragment: MainFragment01,
    private val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Blocks whichever thread runs this task until the gender page step returns.
                runBlocking {
                    InitSplashCoroutine(fragment).invoke(this)
                }
            }
            1 -> {
                this@MainFragmentTask.fragment.apply {
                    this.refreshBanner()
                    // App.launchUri is parsed once and then cleared, so a repeat run does not
                    // reopen the same link.
                    if (App.isDirectLink && App.launchUri.isNotEmpty()) {
                        parseDeeplink(App.launchUri)
                        App.launchUri = ""
                    } else {
                        // This runs under the fragment's lock. It stops early when flowLock cannot
                        // be taken or a video has already been shown, and in those cases no
                        // deeplink or login prompt follows.
                        synchronized(lock) {
                            if (!flowLock.tryLock()) return
                            if (NetworkConfig.hasShowVideoFlag.get()) {
                                return
                            }
                            // An attributed install opens the attributed video through a deeplink
                            val t = DspDataState.getInstance().dspData?.dsp
                            // The attribution deeplink is built only when attributed is "1" and
                            // vid, id and platform are all non-empty. Those three values go into
                            // the url's query.
                            if (t != null
                                && t.attributed == "1"
                                && !t.attribution_vid.isNullOrEmpty()
                                && !t.attribution_id.isNullOrEmpty()
                                && !t.platform.isNullOrEmpty()
                            ) {
                                val url =
                                    "tikshortsww://deeplink/?fullpath=theater_play&vid=" + t.attribution_vid + "&id=" + t.attribution_id + "&channel=gg&pagefrom=" + t.platform + "&web2app=web2app"
                                // App.launchUri holds the url while parseDeeplink runs and is
                                // cleared afterwards.
                                App.launchUri = url
                                parseDeeplink(url)
                                App.launchUri = ""
                                return
                            }
                            // The automatic login prompt needs all of these: no play or gift
                            // entry, getCurrentDayUtil3More() of at least 2 (for example 1 gives 1
                            // + 1 = 2, which is not > 2, while 2 gives 3), no earlier prompt, last
                            // login platform "2", no navigation in progress and the home page
                            // showing. The flag is saved before the dialog opens, so the prompt
                            // appears at most once.
                            if (isPlayOrGiftEntry().not()) {
                                //开屏是否显示过自动拉起
                                val fbLqdShowed = DynamicHolder.getInstance().getPrimary().getBoolean("lqd_fb_login_showed", false)
                                if (ConsDataManager.getInstance()!!.getCurrentDayUtil3More() + 1 > 2 && fbLqdShowed.not()) {
                                    val lastPlatformLoginType =
                                        DynamicHolder.getInstance().getStringPref("last_login_platform")
                                    if ("2" == lastPlatformLoginType) {
                                        if (navigating.not() && currentPage == 0) {
                                            DynamicHolder.getInstance()
                                                .saveBoolean("lqd_fb_login_showed", true)
                                            this@apply.source =
                                                "openapp"
                                            showTipLoginDialog(
                                                this@apply.source
                                            )
                                        }
                                        // Once the last platform is "2", this returns even when
                                        // the prompt was not shown.
                                        return
                                    }
                                }
                            }

                        }
                    }
                }
            }
            2 -> {
                this@MainFragmentTask.fragment.apply {
                    this.fetchPushToken()
                }
            }
            3 -> {
                this@MainFragmentTask.fragment.apply {

                    AppEventHub.getInstance().liveEvent.setValue("")

                    handleLaunchArguments()
                    mBinding.splashBinding.rootLayout.visibility = View.GONE
                    mBinding.subscribeBinding.rootLayout.visibility = View.GONE

                    //界面样式恢复默认
                    NetworkConfig.redDotFlag = false
                    App.guidePayShown = false

                    // The colour is stored in NetworkConfig.immersionBarColor even when the
                    // fragment is not added, but ImmersionBar is applied only while it is added.
                    NetworkConfig.immersionBarColor = R.color._212121
                    if (this.isAdded) {
                        ImmersionBar.with(this).apply {
                            statusBarDarkFont(false)
                            statusBarColor(R.color._212121)
                            transparentNavigationBar()
                            init()
                        }
                    }

                    EventTracker.trackEvent(
                        "a_MainPage_Show",
                        "8nv5qb"
                    )
                    this.showMainView()

                    // When the installed version name equals this literal and a video_vid is
                    // stored, the remaining login-state steps are skipped.
                    if (CommonUtils.getVersionName(AppContextHolder.getAppContext()) == "1.0.1"
                        && DynamicHolder.getInstance().getStringPref("video_vid") != ""
                    ) {
                        return@apply
                    }
                    //是否已经登录成功
                    if (NetworkConfig.isLoggedIn == true) {
                        //取缓存
                        val hasShowVideo =
                            DynamicHolder.getInstance().getPrimary().getBoolean("hasShowVideo", false)
                        // For a logged-in user, hasShowVideoFlag is restored from hasShowVideo,
                        // the preference that the tab callbacks save as true. After that, the tab
                        // handlers stop turning canNavigate back on.
                        NetworkConfig.hasShowVideoFlag.set(hasShowVideo)

                        if (NetworkConfig.hasShowVideoFlag.get().not()) {
                            DynamicHolder.getInstance().getPrimary().getBoolean("hasInVideo", false)
                        }
                    }
                }
            }
            4 -> {
                this@MainFragmentTask.fragment.apply {
                    // requireContext throws if the fragment is not attached when this runs.
                    LoadingDialogHelper.showLoading(requireContext(), AppContextHolder.getAppContext().getString(R.string.fragment_pay_paying))?.o()
                }
            }
            5 -> {

                this@MainFragmentTask.fragment.apply {
                    getPayPlayViewModel().apply {
                        // A null payId or orderId is passed to verifyPayment as an empty string.
                        this.verifyPayment(
                            tradeNo,
                            payId ?: "",
                            orderId ?: "",
                            purchaseToken
                        )
                    }

                }
            }
            6 -> {
                LoadingDialogHelper.showLoading(this@MainFragmentTask.fragment.hostActivity, "")?.o()
            }
            else -> {
                this@MainFragmentTask.fragment.apply {
                    this.fetchPushToken()
                }
            }
        }

    }

}
