/*
 * Runs the "my" profile tab. Its click handlers log tracking events and navigate to the history,
 * about, feedback, spending, trade, shop and preference screens, and it shows the user's name,
 * balance and VIP state. The header is not filled from user data when the view is built; it
 * changes only when an EventBus message of type 0 arrives, which the fragment can receive only
 * between onStart and onStop. Each resume and each successful redemption calls
 * commonViewModel.getUserInfo() again. Redemption results arrive through couponPrizeLiveData,
 * which createObserver turns into a toast.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import appcontext.AppContextHolder
import app.callback.ActionRunnable
import com.free.baselib.R.color
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.PopupHelper
import com.welrovex.novelvideos.app.view.dialog.RedeemDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.CouponPeizBean
import com.welrovex.novelvideos.databinding.FragmentMyBinding
import com.welrovex.novelvideos.viewmodel.MyViewModel
import com.welrovex.novelvideos.viewmodel.common.CommonViewModel
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.welrovex.novelvideos.app.util.ViewExt

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {

    /**
     * Nullable and initially null; nothing in this fragment assigns it.
     */
    var redeemDialog: RedeemDialog?=null
    /**
     * Kept apart from mViewModel; in this fragment it is only used to request fresh user info.
     */
    val commonViewModel:CommonViewModel by viewModels()

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        mViewModel.couponPrizeLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val num =
                    (it.data as CouponPeizBean?)?.num  ?: ""
                // A num that is empty, or that holds the literal text "null", counts as no prize:
                // there is no toast, tracking or refresh, though the loading view is still handled
                // below.
                if (num.isNotEmpty() && num != "null") {
                    // 兑换成功
                    commonViewModel.getUserInfo()
                    // Puts num into the success string's format argument, for example num "50" is
                    // shown inside that message.
                    val tip = resources.getString(R.string.fragment_my_dialog_success_tip,num)

                    ToastBox.showToast(String.format(tip))
                    EventTracker.trackEvent("a_Redeem_Suc","tik28f")
                }

            } else {
                // Three server error codes each pick their own message string; any other code,
                // including a null one, falls through to the generic redeem error.
                if (it.errorCode == "4006") {
                    ToastBox.showToast(
                        AppContextHolder.getContext()
                            .getString(R.string.fragment_bg_net_error_redeem_absent)
                    )
                } else if (it.errorCode == "4005") {
                    ToastBox.showToast(
                        AppContextHolder.getContext()
                            .getString(R.string.fragment_bg_net_error_redeem_Expired)
                    )
                } else if (it.errorCode == "4007") {
                    ToastBox.showToast(
                        AppContextHolder.getContext()
                            .getString(R.string.fragment_bg_net_error_redeem_Uesed)
                    )
                } else {
                    ToastBox.showToast(
                        AppContextHolder.getContext()
                            .getString(R.string.fragment_bg_net_error_redeem)
                    )
                }
            }
            // Sits after both branches, so it runs on success, on failure and when num was
            // rejected.
            PopupHelper.loadingView?.b()

        }

    }

    /**
     * Re-applies the status bar style whenever the tab becomes visible, with light status-bar text
     * on color._212121 and a transparent navigation bar; init() comes last so the settings chained
     * before it take effect.
     */
    override fun onResumeVisible() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(color._212121)
        immersionBar.transparentNavigationBar()
        immersionBar.init()
    }

    override fun initView() {

        // 各入口的点击事件
        ViewExt.clickWithFilter(mBinding.cdvWatchHistory) {
            EventTracker.trackEvent("a_MePage_Recent_Click","jo1n3p")
            // The clicked view passed into the handler is what locates the NavController.
            findNavControllerByView(it).navigateAction(
                R.id.action_mainfragment_to_historyRecordFragment
            )
        }
        ViewExt.clickWithFilter(mBinding.cltAbout) {
            findNavControllerByView(it).navigateAction(
                R.id.action_mainfragment_to_aboutfragment
            )
        }

        ViewExt.clickWithFilter(mBinding.cltFeedback) {

            // Feedback opens only when a feedback config is present; otherwise the tap does
            // nothing.
            UserInfoManager.getFeedbackConf()?.let { _ ->
                findNavControllerByView(it).navigateAction(
                    R.id.action_mainfragment_to_feedbackFragment
                )
            }

        }
        ViewExt.clickWithFilter(mBinding.cltConsumption) {
            EventTracker.trackEvent("a_MePage_Cost_Click","o7nqol")
            // The spending, redemption and sex-preference entries need a loaded user; with none,
            // the click only logs its event, where it has one, and stops.
            UserInfoManager.getUserInfo()?.let { _ ->
                findNavControllerByView(it).navigateAction(
                    R.id.action_to_purchaseFragment
                )
            }
        }
        ViewExt.clickWithFilter(mBinding.cltRedemption) {
            EventTracker.trackEvent("a_MePage_Redeem_Click","kc7ahf")
            UserInfoManager.getUserInfo()?.let { _ ->

                requireActivity().runOnUiThread(ActionRunnable(this,19))

            }

        }
        ViewExt.clickWithFilter(mBinding.cltCharge) {
            EventTracker.trackEvent("a_MePage_Payed_Click","4qp589")
            findNavControllerByView(it).navigateAction(
                R.id.action_to_tradeFragment
            )
        }
        ViewExt.clickWithFilter(mBinding.vipCard) {
            // A null user also compares unequal to "1", so the event is logged for that case too;
            // navigation to the shop with page 0 happens either way.
            if (UserInfoManager.getUserInfo()?.isVip != "1") {
                EventTracker.trackEvent("a_MePage_VipCard_Clic","btg33r");

            }
            findNavControllerByView(it).navigateAction(
                R.id.action_to_shopFragment,
                bundleOf(Pair("page", 0))
            )
        }
        // Both cards are hidden unconditionally whenever the view is built.
        mBinding.cdvWatchAdv.visibility = View.GONE
        mBinding.cdvLogin.visibility = View.GONE
        // 性别偏好
        ViewExt.clickWithFilter(mBinding.cltSex) {
            UserInfoManager.getUserInfo()?.let { _ ->
                findNavControllerByView(it).navigateAction(
                    R.id.action_to_sexChooseFragment
                )
            }
        }

        // Placeholder balance until a type-0 event replaces it with the user's gold.
        mBinding.tvId.text =
            AppContextHolder.getContext().getString(R.string.fragment_my_balance) + "0"

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage?) {
        // Only msgType 0 is handled; a null event or any other type is ignored.
        when (event?.msgType) {
            0 -> {
                // Uses the unknown-user string when there is no user or the nickname is null.
                mBinding.user.text =
                    UserInfoManager.getUserInfo()?.nickName
                        ?: AppContextHolder.getContext().getString(R.string.fragment_my_unknown_user)
                mBinding.tvId.text =
                    AppContextHolder.getContext().getString(R.string.fragment_my_balance) + (UserInfoManager.getUserInfo()?.gold?.toString()
                        ?: "0")

                // The VIP texts change only when a user exists; with none, the texts already shown
                // stay as they are.
                if (UserInfoManager.getUserInfo() != null) {
                    if (UserInfoManager.getUserInfo()!!.isVip == "1") {

                        mBinding.tvCz.text = AppContextHolder.getContext().getString(R.string.splash_sub_center_tip)
                        mBinding.tvVipContent.text = String.format(
                            AppContextHolder.getContext().getString(R.string.fragment_my_tx_in_effect),
                            (UserInfoManager.getUserInfo()?.vipEndTime)
                        )

                        mBinding.tvNoVipTitle.text = AppContextHolder.getContext().getString(R.string.fragment_my_btn_invest)

                    }
                    else {
                        mBinding.tvCz.text = AppContextHolder.getContext().getString(R.string.fragment_my_btn_buy_vip)
                        mBinding.tvVipContent.text = AppContextHolder.getContext().getString(R.string.fragment_my_tx_if_buy_tip)
                        mBinding.tvNoVipTitle.text = AppContextHolder.getContext().getString(R.string.fragment_my_btn_bug_vip_at_once)
                    }

                }


            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackEvent("a_MePage_Show","hbjivz")
        // Requests user info on every resume, so coming back to this tab from another screen asks
        // for current data.
        commonViewModel.getUserInfo()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; EventBus throws if the same subscriber registers
        // twice, so these two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


}
