/*
 * Offers Facebook and Google sign-in, hands the tokens each provider returns to LoginViewModel,
 * and reacts to the view model's results. initView creates the Facebook callback manager and the
 * Google client, reads the deep-link arguments, wires the buttons, and picks which button group to
 * show from the last login platform. Results from both providers come back through
 * onActivityResult and lead to a view model call while a loading dialog shows. The loginStatus
 * observer stores the session, shows a toast, and then either moves on to the scan-login screen or
 * pops back. EventBus registration spans onStart to onDestroy so that onMessageEvent can receive
 * kind-23 messages.
 */
package com.welrovex.novelvideos.ui.fragment.my.login

import com.facebook.internal.CallbackManagerImpl as ActivityResultListener
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import appcontext.AppContextHolder
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.LoginManager
import com.free.baselib.util.toast.ToastBox
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.LoginBean
import com.welrovex.novelvideos.databinding.FragmentLoginBinding
import com.welrovex.novelvideos.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import org.greenrobot.eventbus.Subscribe
import com.welrovex.novelvideos.app.util.ViewExt
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import android.widget.ImageView
import android.widget.TextView
import span.PrivacySpanHelper

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    /**
     * Facebook's CallbackManagerImpl under an alias. It is created in initView, and
     * onActivityResult hands it every result whose request code is not the Google one.
     */
    private var callbackManager: ActivityResultListener? = null
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Request code for the Google sign-in activity; onActivityResult compares against it to route
     * results.
     */
    private val googleSignInRequestCode = 901

    /**
     * Deep-link values read from the arguments in initView. When from is "link", a successful
     * login forwards all of them unchanged to the scan-login screen.
     */
    private var from: String? = null
    private var action: String? = null
    private var authKey: String? = null
    private var redirectUrl: String? = null
    private var sign: String? = null

    override fun createObserver() {
        // Passes the returned LoginBean and the value 23 to KrRuleDialog.show; onMessageEvent
        // listens for the same kind 23.
        mViewModel.loginResult.observe(viewLifecycleOwner) { it ->
            LoadingDialogHelper.loadingPopup?.b()
            KrRuleDialog.show(requireActivity(), it.data as LoginBean?, 23)
        }
        // The data tag ends in _1 for provider success and _0 for failure, e.g. "loginGoogle_1" or
        // "loginFB_0"; this is what the branches below test.
        mViewModel.loginStatus.observe(viewLifecycleOwner) { it ->
            if (it.isSuccess) {
                val data1 = it.data1
                if (data1 != null) {
                    (data1 as LoginBean).let {
                        // Each branch stores the same values: the hasLogin flag and the OAuth
                        // tokens in DynamicHolder, with missing tokens saved as empty strings,
                        // then the session token, user id, binding flag and rewards in
                        // UserInfoManager. The reward toast below reads the last two.
                        if (it.type == "loginFB") {
                            DynamicHolder.getInstance().saveBoolean("hasLogin", true)
                            DynamicHolder.getInstance().saveString("access_token", it.oauth?.access_token ?: "")
                            DynamicHolder.getInstance().saveString("refresh_token", it.oauth?.refresh_token ?: "")
                            UserInfoManager.saveToken(it.token)
                            UserInfoManager.getUserInfo()?.userId = it.user_info.id
                            UserInfoManager.is_new_binding = it.is_new_binding ?: false
                            UserInfoManager.firstLoginRewards = it.first_login_rewards
                        } else {
                            DynamicHolder.getInstance().saveBoolean("hasLogin", true)
                            DynamicHolder.getInstance().saveString("access_token", it.oauth?.access_token ?: "")
                            DynamicHolder.getInstance().saveString("refresh_token", it.oauth?.refresh_token ?: "")
                            UserInfoManager.saveToken(it.token)
                            UserInfoManager.getUserInfo()?.userId = it.user_info.id
                            UserInfoManager.is_new_binding = it.is_new_binding ?: false
                            UserInfoManager.firstLoginRewards = it.first_login_rewards
                        }
                    }
                }
                // Tracking, events and toasts happen only for tagged provider successes; any other
                // success goes straight to navigation.
                if (it.data == "loginGoogle_1" || it.data == "loginFB_1"
                ) {
                    if (it.data == "loginGoogle_1") {
                        EventTracker.trackEvent("a_GG_Signin_Suc", "8dpmnb")
                    } else {
                        EventTracker.trackEvent("a_FB_Signin_Suc", "32kwvt")
                    }
                    // Notifies EventBus subscribers with a kind-17 message and then a kind-9
                    // message.
                    AppInfoHelper.getDefault().post(EventMessage(-1, 17))
                    AppInfoHelper.getDefault().post(EventMessage(-1, 9))
                    // A reward toast needs a new binding, non-null rewards and send equal to "ok".
                    // For example, send "ok" with coins 50 formats 50 into login_reward_tip. A new
                    // binding whose send is any other value shows no toast at all. Every other
                    // case shows the generic success toast.
                    if (UserInfoManager.is_new_binding && UserInfoManager.firstLoginRewards != null
                    ) {

                        if (UserInfoManager.firstLoginRewards?.send != null) {
                            if (UserInfoManager.firstLoginRewards?.send == "ok") {
                                ToastBox.showToast(
                                    String.format(
                                        AppContextHolder.appContext()
                                            .getString(R.string.login_reward_tip),
                                        UserInfoManager.firstLoginRewards?.coins
                                    )
                                )
                            }
                        }
                    } else {
                        ToastBox.showToast(
                            AppContextHolder.appContext().getString(
                                R.string.fragment_login_success
                            )
                        )
                    }
                }
                // A deep-link entry continues to the scan-login screen with the saved parameters.
                // Any other entry returns to the previous screen.
                if (from == "link") {
                    val bundle = Bundle()
                    bundle.putString("from", "link")
                    bundle.putString("action", action)
                    bundle.putString("auth_key", authKey)
                    bundle.putString("redirect_url", redirectUrl)
                    bundle.putString("sign", sign)
                    navigateAction(
                        findNavControllerByFragment(this@LoginFragment),
                        R.id.action_to_scanLoginFragment,
                        bundle
                    )
                } else {
                    findNavControllerByFragment(this).navigateUp()
                }
            } else {
                // Tagged provider failures and isKr true show the failure toast, and also pop back
                // when the fragment was opened from a link. "error" pops back silently. Any other
                // failure keeps the screen open.
                if (it.data == "loginGoogle_0" || it.data == "loginFB_0" || it.isKr == true
                ) {
                    ToastBox.showToast(
                        AppContextHolder.appContext().getString(
                            R.string.fragment_login_fail
                        )
                    )
                    if (from == "link") {
                        findNavControllerByFragment(this).navigateUp()
                    }
                } else if (it.data == "error") {
                    findNavControllerByFragment(this).navigateUp()
                }
            }
            // Runs after every status, success or failure, calling b() on the current KrRuleDialog
            // and on the loading popup when each exists.
            KrRuleDialog.currentInstance?.b()
            LoadingDialogHelper.loadingPopup?.b()
        }
    }


    /**
     * Reapplies the black status bar with light icons and the transparent navigation bar every
     * time the fragment becomes visible.
     */
    override fun onResumeVisible() {
        val immersionBar = ImmersionBar.with(this@LoginFragment)
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(R.color.black)
        immersionBar.transparentNavigationBar()
        immersionBar.init()
    }

    override fun initView() {
        callbackManager = ActivityResultListener()
        // LoginManager.logOut clears any current Facebook login before the callback is registered,
        // so each attempt starts without a cached session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(
            callbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The ID token is null when the result carries no authentication token; the
                    // access token is always sent. loginStatus later calls b() on this popup.
                    LoadingDialogHelper.showLoadingDialog(hostActivity, "")?.o()
                    mViewModel.getLoginFB_Geo(result.authenticationToken?.token, result.accessToken.token)
                }

                // A cancelled Facebook login shows no toast and leaves the screen as it is.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    ToastBox.showToast(AppContextHolder.appContext().getString(R.string.fragment_login_fail))
                }
            }
        )
        // The client is built here ahead of time; the Google buttons rebuild it if it is still
        // null.
        initGoogleSignInClient()
        EventTracker.trackEvent("a_SigninWay_Show", "zbopcg")
        from = arguments?.getString("from")
        action = arguments?.getString("action")
        authKey = arguments?.getString("auth_key")
        redirectUrl = arguments?.getString("redirect_url")
        sign = arguments?.getString("sign")

        // Empty when there is no user info. "3" is used as Google and "4" as Facebook, matching
        // the LastWay tracking on each button.
        val lastLoginPlatform = UserInfoManager.getUserInfo()?.last_login_platform ?: ""

        mBinding.run {
            // Facebook buttons exist in both layout groups, and each does the same thing; the same
            // holds for the two Google buttons below.
            ViewExt.clickWithFilter(cltFb1) {
                if (lastLoginPlatform == "4") EventTracker.trackEvent(
                    "LoginPage_LastWay_Click",
                    "ag06q3"
                )
                EventTracker.trackEvent("a_SigninWay_FB_Click", "f3casz")
                LoginManager.getInstance().logInWithReadPermissions(
                    this@LoginFragment, CommonUtils.permissions(
                        "public_profile"
                    )
                )
            }
            ViewExt.clickWithFilter(cltFb) {
                if (lastLoginPlatform == "4") EventTracker.trackEvent(
                    "LoginPage_LastWay_Click",
                    "ag06q3"
                )
                EventTracker.trackEvent("a_SigninWay_FB_Click", "f3casz")
                LoginManager.getInstance().logInWithReadPermissions(
                    this@LoginFragment, CommonUtils.permissions(
                        "public_profile"
                    )
                )
            }
            ViewExt.clickWithFilter(cltGp1) {
                if (lastLoginPlatform == "3") EventTracker.trackEvent(
                    "LoginPage_LastWay_Click",
                    "ag06q3"
                )
                EventTracker.trackEvent("a_SigninWay_GG_Click", "96zozf")
                // Guards the !! below, which would throw if the client had not been built.
                if (googleSignInClient == null) {
                    initGoogleSignInClient()
                }
                val signInIntent = googleSignInClient!!.signInIntent
                startActivityForResult(signInIntent, googleSignInRequestCode)
            }
            ViewExt.clickWithFilter(cltGp) {
                if (lastLoginPlatform == "3") EventTracker.trackEvent(
                    "LoginPage_LastWay_Click",
                    "ag06q3"
                )
                EventTracker.trackEvent("a_SigninWay_GG_Click", "96zozf")
                if (googleSignInClient == null) {
                    initGoogleSignInClient()
                }
                val signInIntent = googleSignInClient!!.signInIntent
                startActivityForResult(signInIntent, googleSignInRequestCode)
            }
            // 20dp converted to pixels for the side and bottom padding. The top padding is the
            // status bar height, so the close icon sits below the bar.
            val margin1 = ViewExt.dp2px(AppContextHolder.appContext(), 20.0)
            val imgClose = root.findViewById<ImageView>(R.id.img_close)
            imgClose.setPadding(
                margin1,
                NetworkConfig.statusBarHeight,
                margin1,
                margin1
            )
            ViewExt.clickWithFilter(imgClose) {
                EventTracker.trackEvent("a_SigninWay_Close", "ge1wnu")
                findNavControllerByFragment(this@LoginFragment).navigateUp()
            }
            val privacy =
                AppContextHolder.appContext().getString(R.string.fragment_about_privacy)
            val service =
                AppContextHolder.appContext().getString(R.string.fragment_about_service)

            // Click handler for the agreement links. It reads the tapped span's text and only
            // navigates while the current destination is still loginFragment, so a second tap
            // during navigation does nothing.
            val styleSpan = PrivacySpanHelper(
                AppContextHolder.appContext()
            ) { view ->
                val label = (view as TextView).text.toString()
                // url is the empty string, so ifEmpty below always falls back to the URL stored in
                // resources.
                val url = ""
                if (findNavControllerByFragment(this@LoginFragment).currentDestination?.id == R.id.loginFragment) {
                    // Any label other than the privacy text opens the service agreement.
                    if (label.equals(privacy)) {
                        val bundle = Bundle()
                        bundle.putString(
                            "url", url.ifEmpty {
                                AppContextHolder.appContext().getString(
                                    R.string.URL_PRIVACY_POLICY
                                )
                            }
                        )
                        navigateAction(
                            findNavControllerByFragment(this@LoginFragment),
                            R.id.action_privacyWeb,
                            bundle
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putString(
                            "url", url.ifEmpty {
                                AppContextHolder.appContext().getString(
                                    R.string.URL_SERVE_AGREEMENT
                                )
                            }
                        )
                        navigateAction(
                            findNavControllerByFragment(this@LoginFragment),
                            R.id.action_serviceWeb,
                            bundle
                        )
                    }
                }
            }
            // The sentence is formatted with the privacy and service labels; those same two
            // strings mark which parts become links.
            styleSpan.setContent(
                String.format(
                    AppContextHolder.appContext().getString(R.string.splash_sub_agreement),
                    privacy,
                    service
                ),
                privacy,
                service,
                AppContextHolder.appContext().getString(R.string.URL_PRIVACY_POLICY),
                AppContextHolder.appContext().getString(R.string.URL_SERVE_AGREEMENT)
            )
            styleSpan.spanColor = R.color._929292
            styleSpan.underline = true
            styleSpan.attachTo(tvTip)
            LoadingDialogHelper.showLoadingDialog(hostActivity, "")
            gpFbGroup.visibility = View.GONE
            fbGpGroup.visibility = View.GONE
            // The first condition matches every value except "3" and "4". So empty, "2" or any
            // unknown code shows fbGpGroup with per_7 on the normal dot. "3" shows gpFbGroup with
            // the last-way tip on tvSec. "4" shows fbGpGroup with the last-way tip on tvPri.
            if (lastLoginPlatform.isEmpty() || (lastLoginPlatform == "2") ||
                (lastLoginPlatform != "3" && lastLoginPlatform != "4")
            ) {
                fbGpGroup.visibility = View.VISIBLE
                gpFbGroup.visibility = View.GONE
                tvPri.setText(resources.getString(R.string.per_7))
                tvPri.setBackgroundResource(R.mipmap.login_dot)
            } else if (lastLoginPlatform.equals("3")) {
                fbGpGroup.visibility = View.GONE
                gpFbGroup.visibility = View.VISIBLE
                EventTracker.trackEvent("LoginPage_LastWay_Show", "6mz33p")
                tvSec.setBackgroundResource(R.mipmap.login_dot_red)
                tvSec.setText(resources.getString(R.string.per_last_tip))
            } else if (lastLoginPlatform.equals("4")) {
                fbGpGroup.visibility = View.VISIBLE
                gpFbGroup.visibility = View.GONE
                EventTracker.trackEvent("LoginPage_LastWay_Show", "6mz33p")
                tvPri.setBackgroundResource(R.mipmap.login_dot_red)
                tvPri.setText(resources.getString(R.string.per_last_tip))
            }
        }
    }


    /**
     * Builds the client only once. Calling signOut right after creation drops any cached Google
     * account, so the next sign-in starts fresh.
     */
    fun initGoogleSignInClient() {
        if (googleSignInClient == null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .build()
            googleSignInClient = GoogleSignIn.getClient(hostActivity, gso)
            googleSignInClient?.signOut()
        }
    }

    /**
     * The Google request code is handled here directly; every other code is forwarded to the
     * Facebook callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == googleSignInRequestCode) {
            LoadingDialogHelper.showLoadingDialog(hostActivity, "")?.o()
            // task.getResult throws ApiException when sign-in did not produce an account, which
            // includes the user cancelling.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // 获取登录账户信息
                val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                mViewModel.getLoginGP_Geo(account.idToken, account.serverAuthCode)
            } catch (e: ApiException) {
                // On failure, b() is only called on the loading popup, through a post to the main
                // looper; no toast is shown.
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    LoadingDialogHelper.loadingPopup?.b()
                }
            }
        } else {
            // Without this forwarding, the Facebook callback registered in initView would never
            // receive its result.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids unregistering a subscriber that was never registered.
        if (AppInfoHelper.getDefault().isRegistered(this)) {
            AppInfoHelper.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, and onStart can run many times.
        if (!AppInfoHelper.getDefault().isRegistered(this)) {
            AppInfoHelper.getDefault().register(this)
        }
    }


    /**
     * Delivered on the main thread. Only kind 23 is handled: b() is called on the loading popup,
     * then getUserInfo is called with the data cast to String, the payload and true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage?) {
        if (event != null && event.kind == 23) {
            Handler(Looper.getMainLooper()).post {
                LoadingDialogHelper.loadingPopup?.b()
            }
            mViewModel.getUserInfo(event.data as String, event.payload, true)
        }
    }
}
