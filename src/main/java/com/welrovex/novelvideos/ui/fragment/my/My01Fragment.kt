package com.welrovex.novelvideos.ui.fragment.my

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.free.baselib.R as BaseR
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.AppRequestManager
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.PopupHelper
import com.welrovex.novelvideos.app.view.dialog.RedeemDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.CouponPeizBean
import com.welrovex.novelvideos.databinding.FragmentMy1Binding
import com.welrovex.novelvideos.viewmodel.MyViewModel01
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import com.welrovex.novelvideos.app.util.ViewExt
import l.k_2
import org.greenrobot.eventbus.ThreadMode
import tooltip.TooltipBuilder

class My01Fragment : BaseFragment<MyViewModel01, FragmentMy1Binding>() {
    var redeemDialog: RedeemDialog? = null
    private var avatarOptions: b0.e? = null

    private val commonViewModelLazy: CommonViewModel by viewModels()

    private fun navigateToLogin() {
        findNavControllerByFragment().navigateAction(R.id.action_to_loginFragment)
    }

    override fun createObserver() {
        viewModel.couponLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val data = it.data as CouponPeizBean?
                val getNumString = data?.num
                // A count that is null, empty, or the literal text "null" is treated as no reward,
                // so no success toast is shown and user info is not refetched.
                if (!getNumString.isNullOrEmpty() && getNumString != "null") {
                    commonViewModelLazy.getUserInfo()
                    ToastBox.showToast(
                        String.format(
                            resources.getString(
                                R.string.fragment_my_dialog_success_tip, getNumString
                            )
                        )
                    )
                    EventTracker.trackEvent("a_Redeem_Suc", "tik28f")
                }
            } else {
                // Only these three codes get specific messages. Any other code, including a null
                // one, falls through to the generic redeem error.
                when (it.errorCode) {
                    "4006" -> {
                        ToastBox.showToast(App.instance.getString(R.string.fragment_bg_net_error_redeem_absent))
                    }

                    "4005" -> {
                        ToastBox.showToast(App.instance.getString(R.string.fragment_bg_net_error_redeem_Expired))
                    }

                    "4007" -> {
                        ToastBox.showToast(App.instance.getString(R.string.fragment_bg_net_error_redeem_Uesed))
                    }

                    else -> ToastBox.showToast(App.instance.getString(R.string.fragment_bg_net_error_redeem))
                }
            }

            // This runs after both the success and the error branch, so it happens whether the
            // redeem succeeded or failed.
            PopupHelper.loadingView?.b()
        }
        // Every uiState emission triggers a full re-render of the user section, whatever the
        // value.
        commonViewModelLazy.uiState.observe(viewLifecycleOwner) {
            refreshUserInfo()
        }
    }


    override fun onResumeVisible() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(BaseR.color._212121)
            transparentNavigationBar()
        }.e()
    }

    override fun initView() {
        ViewExt.clickWithFilter(binding.cdvWatchHistory) {
            EventTracker.trackEvent("a_MePage_Recent_Click", "jo1n3p")
            it.findNavControllerByView().navigateAction(R.id.action_mainfragment_to_historyRecordFragment)
        }
        ViewExt.clickWithFilter(binding.cltSetting) {
            EventTracker.trackEvent("a_MePage_Setting_Click", "sxyvye")
            // The click is still tracked, but without loaded user info the tap does nothing.
            if (UserInfoManager.userInfo != null) {
                it.findNavControllerByView().navigateAction(R.id.action_to_settingFragment)
            }
        }
        ViewExt.clickWithFilter(binding.cltAbout) {
            it.findNavControllerByView().navigateAction(R.id.action_mainfragment_to_aboutfragment)
        }
        ViewExt.clickWithFilter(binding.cltFeedback) {
            // Feedback opens only after its configuration has loaded. Until then the tap does
            // nothing.
            if (UserInfoManager.feedbackConf != null) {
                it.findNavControllerByView()
                    .navigateAction(R.id.action_mainfragment_to_feedbackFragment)
            }
        }
        ViewExt.clickWithFilter(binding.cltRedemption) {
            EventTracker.trackEvent("a_MePage_Redeem_Click", "kc7ahf")
            // The redeem dialog opens only once user info is loaded. The click event is tracked
            // either way.
            if (UserInfoManager.userInfo != null) {
                requireActivity().runOnUiThread {
                    redeemDialog = (RedeemDialog()).newInstance(requireActivity())
                    redeemDialog!!.setCancelable(true)
                    redeemDialog!!.show()
                }
            }

        }
        ViewExt.clickWithFilter(binding.vipCard) {
            val userInfoManager = UserInfoManager.userInfo
            // A null userInfo also counts as non-VIP here. Navigation to the shop page happens for
            // everyone.
            if (userInfoManager?.isVip != "1") {
                EventTracker.trackEvent("a_MePage_VipCard_Clic", "btg33r")
            }
            it.findNavControllerByView().navigateAction(
                R.id.action_to_shopFragment, bundleOf("page" to 0)
            )
        }
        ViewExt.clickWithFilter(binding.imgAvtar) {
            // A missing "hasLogin" key reads as false, so the user is treated as logged out until
            // the flag is written. These taps act only when logged out.
            val isLogin =
                (DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)
            if (!isLogin) {
                EventTracker.trackEvent("a_Signin_Clicked", "pknhy6")
                navigateToLogin()
            }
        }

        ViewExt.clickWithFilter(binding.user) {
            val isLogin =
                (DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)
            if (!isLogin) {
                EventTracker.trackEvent("a_Signin_Clicked", "pknhy6")
                navigateToLogin()
            }
        }

        ViewExt.clickWithFilter(binding.tvId) {
            val isLogin =
                (DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)
            if (!isLogin) {
                EventTracker.trackEvent("a_Signin_Clicked", "pknhy6")
                navigateToLogin()
            }
        }


        ViewExt.clickWithFilter(binding.cltCheckUpdate) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // The market scheme needs an app that handles it. Any failure to start the
                // activity is caught, and the tap then does nothing.
                intent.data =
                    Uri.parse("market://details?id=" + App.instance.packageName)  // google play
                startActivity(intent)
            } catch (e: Exception) {
            }
        }

        // The hire entry is shown and given a click handler only for the "ja" language. For every
        // other language it stays GONE with no handler.
        if (NetworkConfig.language == "ja") {
            binding.tvHire.visibility = View.VISIBLE
            binding.cltHire.visibility = View.VISIBLE
            ViewExt.clickWithFilter(binding.cltHire) {
                EventTracker.trackEvent("MePage_People_Click", "msdksn")
                findNavControllerByFragment().navigateAction(R.id.action_to_hireFragment)
            }
        } else {
            binding.tvHire.visibility = View.GONE
            binding.cltHire.visibility = View.GONE
        }

        ViewExt.clickWithFilter(binding.imgScan) {
            EventTracker.trackEvent("MePage_Scan_Click", "qmjcju")
            val isLogin =
                (DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)
            // When logged out, a tooltip is shown instead of navigating. If the binding has no
            // scanAnchor, nothing is shown.
            if (isLogin) {
                it.findNavControllerByView().navigateAction(R.id.action_to_qRFragment)
            } else {
                EventTracker.trackEvent("MePage_LoginBannr_Show", "vee0v8")
                binding.scanAnchor?.run {
                    val builder = TooltipBuilder(requireContext())
                    builder.anchorView = this
                    builder.cancelable = false
                    builder.text = this@My01Fragment.resources.getString(R.string.log_in_to_scan_qr_please)
                    builder.duration = -1
                    val density = Resources.getSystem().displayMetrics.density
                    builder.offset = 40f
                    builder.gravity = Gravity.END
                    builder.showArrow = true
                    builder.autoDismiss = true
                    builder.setCustomView(R.layout.tooltip_custom_2, R.id.tv_text)
                    builder.backgroundColor = Color.BLACK
                    builder.textColor =
                        this@My01Fragment.resources.getColor(R.color._F93446)
                    builder.showShadow = false
                    builder.build().show()
                }
            }
        }
        binding.cardTop.visibility = View.GONE
        binding.cardMiddle.visibility = View.GONE
        binding.cardBottom.visibility = View.GONE

        // Placeholder balance of 0 until user info arrives. refreshUserInfo overwrites this text.
        val string: String =
            App.instance.getString(R.string.fragment_my_balance) + "0"
        binding.tvId.text = string

        // refreshUserInfo loads the avatar only when these options are non-null, so no avatar is
        // drawn before initView has run.
        avatarOptions = b0.e()
        val requestOptions = avatarOptions?.e(k_2.b)?.t(false)
        requestOptions?.f()
    }


    private fun refreshUserInfo() {
        // Values other than "1" and "0" leave imgScan's visibility as it was.
        if (NetworkConfig.scanEnabled == "1") {
            binding.imgScan.visibility = View.VISIBLE
        } else if (NetworkConfig.scanEnabled == "0") {
            binding.imgScan.visibility = View.INVISIBLE
        }
        val isLogin =
            (DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)
        if (isLogin) {
            // Without a nickname the formatted user string is shown with the userId, or with an
            // empty string when that is missing too.
            if (UserInfoManager.userInfo?.nickName.isNullOrEmpty()
            ) {
                if (UserInfoManager.userInfo?.userId.isNullOrEmpty()) {
                    val string: String =
                        getString(R.string.fragment_my_user)
                    binding.user.text = String.format(string, "")
                } else {
                    val string: String =
                        getString(R.string.fragment_my_user)
                    binding.user.text =
                        String.format(string, UserInfoManager.userInfo?.userId)
                }
            } else {
                binding.user.setContentText(UserInfoManager.userInfo?.nickName)
            }

            //头像

            avatarOptions?.let {
                (Glide.with(App.instance) as AppRequestManager)
                    .load(UserInfoManager.userInfo?.avatar_url)
                    .K(R.drawable.logo)
                    .H(it)
                    .into(binding.imgAvtar)
            }


        } else {
            //头像
            avatarOptions?.let {
                (Glide.with(App.instance) as AppRequestManager)
                    .load(R.drawable.logo)
                    .K(R.drawable.logo)
                    .H(it)
                    .into(binding.imgAvtar)
            }
            binding.user.text = App.instance.getString(R.string.fragment_my_nick_tip)
        }

        var string: String =
            App.instance.getString(R.string.fragment_my_balance)
        // With no user info or a null gold value, the balance shows "0".
        string += (UserInfoManager.userInfo?.gold ?: "0").toString()
        binding.tvId.text = string

        // With no user info, the VIP card texts keep whatever they held before.
        UserInfoManager.userInfo?.run {
            if (isVip == "1") {
                binding.tvCoin.text = App.instance.getString(R.string.splash_sub_center_tip)
                binding.tvVip.text = String.format(
                    App.instance.getString(R.string.fragment_my_tx_in_effect),
                    UserInfoManager.userInfo?.vipEndTime
                )
                binding.tvName.text =
                    App.instance.getString(R.string.fragment_my_btn_invest)
            } else {
                binding.tvCoin.text =
                    App.instance.getString(R.string.fragment_my_btn_buy_vip)
                binding.tvVip.text =
                    App.instance.getString(R.string.fragment_my_tx_if_buy_tip1)
                binding.tvName.text =
                    App.instance.getString(R.string.fragment_my_btn_bug_vip_at_once)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(busEntity: EventMessage?) {
        // -1 refetches user info from the view model, 0 re-renders from the cached UserInfoManager
        // data, and -2 only updates scan visibility. Null events and any other targetId are
        // ignored.
        if (busEntity != null && busEntity.targetId == -1) {
            commonViewModelLazy.getUserInfo()
        } else if (busEntity != null && busEntity.targetId == 0) {
            refreshUserInfo()
        } else if (busEntity != null && busEntity.targetId == -2) {
            if (NetworkConfig.scanEnabled == "1") {
                binding.imgScan.visibility = View.VISIBLE
            } else if (NetworkConfig.scanEnabled == "0") {
                binding.imgScan.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 注册订阅
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackEvent("a_MePage_Show", "hbjivz")
        // User info is refetched on every resume, so changes made on other screens show up when
        // the user returns.
        commonViewModelLazy.getUserInfo()
        viewModel.getVideoFlow01()
    }

    /**
     * 取消订阅
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
