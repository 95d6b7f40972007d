/*
 * Runs the consent step for signing in from another device, entered through one of two flows that
 * the "from" argument selects. In the "link" flow the fragment asks the view model to check the
 * auth key, and checkKeyState then shows either the consent page or the expired page. In the
 * "webqr" flow the check has already happened, and the "State" argument carries its result. The
 * Allow and Deny taps send confirm or cancelLogin requests, whose results arrive in confirmState
 * and cancelLoginState. Each result only switches the visibility of the layout groups or leaves
 * the screen.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.content.Intent
import android.net.Uri
import android.view.View
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.bumptech.glide.Glide
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.util.common.AppRequestManager
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.PopupHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.Confirm
import com.welrovex.novelvideos.databinding.FragmentScanSuccessBinding
import com.welrovex.novelvideos.viewmodel.ScanLoginViewModel
import com.welrovex.novelvideos.app.util.ViewExt

class ScanLoginFragment : BaseFragment<ScanLoginViewModel, FragmentScanSuccessBinding>() {

    /**
     * These fields are filled from the arguments in initView and read again later by the click
     * handlers and observers, so each request reuses the same authKey and sign.
     */
    var state: String? = null
    var from: String? = null
    var action: String? = null
    var authKey: String? = null
    var redirectUrl: String? = null
    var sign: String? = null

    override fun createObserver() {
        viewModel.run {
            // Only the "link" branch of initView calls checkKey, so this result belongs to that
            // flow, and a failure is tracked with the value "link".
            checkKeyState.observe(this@ScanLoginFragment) { resultState ->
                PopupHelper.loadingView?.b()
                if (resultState.isSuccess) {
                    showConfirmLogin()
                } else {
                    showLoginKeyExpired("link")
                }
            }

            // For "webqr" the fragment stays open and shows the success group. For "link" it opens
            // the redirect_url from the response, or shows a toast when there is none, and then
            // leaves. Any other from value changes nothing on success.
            confirmState.observe(this@ScanLoginFragment) { resultState ->
                PopupHelper.loadingView?.b()
                if (resultState.isSuccess) {
                    if (from == "webqr") {
                        val map = LinkedHashMap<String, String?>()
                        map["value"] = "qr"
                        EventTracker.trackEvent("WebLogin_Success", "kxabqk", map)
                        mBinding.baseGroup.visibility = View.VISIBLE
                        mBinding.scanSq.visibility = View.GONE
                        mBinding.scanSuccess.visibility = View.VISIBLE
                        mBinding.scanFail.visibility = View.GONE
                    } else if (from == "link") {
                        val map = LinkedHashMap<String, String?>()
                        map["value"] = "link"
                        EventTracker.trackEvent("WebLogin_Success", "kxabqk", map)
                        val data: Confirm? = resultState.data
                        // With the safe call, both a null response and a null or empty URL take
                        // the toast branch.
                        if (!data?.redirect_url.isNullOrEmpty()) {
                            //跳转
                            try {
                                val intent = Intent()
                                intent.data = Uri.parse(data?.redirect_url)
                                intent.action = Intent.ACTION_VIEW
                                // Calling startActivity on a fragment that is no longer attached
                                // throws IllegalStateException.
                                if (isAdded) {
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {
                            }

                        } else {//展示 +check+ 您已成功登录
                            ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.logged_in_success))
                        }

                        // With inclusive set to false, mainfragment stays on the back stack and
                        // every destination above it is removed.
                        findNavControllerByFragment().popBackStack(R.id.mainfragment, false)
                    }
                } else {
                    if (from == "") {
                    }
                }
            }
            // A deny result leaves the screen whether or not the request succeeded.
            cancelLoginState.observe(this@ScanLoginFragment) { resultState ->
                PopupHelper.loadingView?.b()
                findNavControllerByFragment().popBackStack(R.id.mainfragment, false)
            }
        }

    }

    /**
     * Reapplies the white status bar with dark icons each time the fragment becomes visible.
     */
    override fun onResumeVisible() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            transparentStatusBar()
            statusBarColor(com.free.baselib.R.color.white)
            init()
        }
    }

    override fun initView() {
        mBinding.tvTitle.text = resources.getString(R.string.sq_login_title)
        ViewExt.clickWithFilter(mBinding.imgClose) {
            findNavControllerByFragment().popBackStack(R.id.mainfragment, false)
        }
        //判断page 并且展示不同内容
        state = arguments?.getString("State")
        from = arguments?.getString("from")
        action = arguments?.getString("action")
        authKey = arguments?.getString("auth_key")
        redirectUrl = arguments?.getString("redirect_url")
        sign = arguments?.getString("sign")
        when {
            // With no from value, no branch sets any visibility, so the layout stays as inflated.
            from.isNullOrEmpty() -> {

            }

            from == "link" -> {
                // loading popup for the host activity
                LoadingDialogHelper.showLoading(hostActivity, AppContextHolder.getAppContext().getString(R.string.fragment_gift_sending_out))?.o()
                //检查authKey对应的会话是否存在，有效
                viewModel.checkKey(authKey, sign)
            }

            // A state value other than the two handled here leaves the layout unchanged.
            from == "webqr" -> {
                if (state == "check_key_success") {
                    //展示确认授权页面
                    showConfirmLogin()
                } else if (state == "check_key_fail") {
                    //展示授权码过期页面
                    showLoginKeyExpired("qr")
                }
            }
        }
        ViewExt.clickWithFilter(mBinding.tvAllowLogin) {
            EventTracker.trackEvent("ConfirmLogin_Allow_Click", "urb61z")
            LoadingDialogHelper.showLoading(hostActivity, AppContextHolder.getAppContext().getString(R.string.fragment_gift_sending_out))?.o()
            // The redirectUrl argument is sent with the request, but the "link" flow opens the
            // redirect_url returned in the Confirm response instead.
            viewModel.confirm(authKey, redirectUrl, action, sign)
        }
        ViewExt.clickWithFilter(mBinding.tvCancelLogin) {
            EventTracker.trackEvent("ConfirmLogin_Deny_Click", "1slzto")
            LoadingDialogHelper.showLoading(hostActivity, AppContextHolder.getAppContext().getString(R.string.fragment_gift_sending_out))?.o()
            viewModel.cancelLogin(authKey, sign)
        }
        ViewExt.clickWithFilter(mBinding.tvIKnow) {
            findNavControllerByFragment().popBackStack(R.id.mainfragment, false)
        }
    }

    /**
     * The parameter shadows the field and serves only as the tracking value, either "link" or
     * "qr".
     */
    fun showLoginKeyExpired(from: String) {
        // Only the fail group stays visible; baseGroup is hidden here, unlike in the consent and
        // success states.
        mBinding.baseGroup.visibility = View.GONE
        mBinding.scanSq.visibility = View.GONE
        mBinding.scanSuccess.visibility = View.GONE
        mBinding.scanFail.visibility = View.VISIBLE
        val map = LinkedHashMap<String, String?>()
        map["value"] = from
        EventTracker.trackEvent("LoginKey_Expired", "dpic40", map)
    }


    fun showConfirmLogin() {
        EventTracker.trackEvent("ConfirmLogin_Show", "jwzpgb")
        mBinding.baseGroup.visibility = View.VISIBLE
        mBinding.scanSq.visibility = View.VISIBLE
        mBinding.scanSuccess.visibility = View.GONE
        mBinding.scanFail.visibility = View.GONE

        // The account data is read from UserInfoManager when this runs. If userInfo is null, the
        // string template below prints "uid:null".
        val name = UserInfoManager.userInfo?.nickName
        mBinding.tvNick.text = name
        val showName = UserInfoManager.userInfo?.nickName
        mBinding.tvNick.text = showName
        mBinding.tvUuid.text = "uid:${UserInfoManager.userInfo?.userId}"
        // Loading with the application context does not tie the image request to this fragment's
        // lifecycle. The placeholder shows until the avatar arrives.
        Glide.with(AppContextHolder.getAppContext())
            .load(UserInfoManager.userInfo?.avatar_url)
            .placeholder(R.drawable.shape_placeholder)
            .into(mBinding.imgVatar)
    }
}
