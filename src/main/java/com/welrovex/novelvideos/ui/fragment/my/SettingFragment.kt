/*
 * Drives the settings screen. initView shows or hides rows and wires throttled click handlers.
 * onResume refreshes the gender label and the sign-out row from stored state, and createObserver
 * reacts to the view model's result. Sign-out and account deletion start in dialogs that hold this
 * fragment; their outcome returns through resultLiveData, whose string tag picks the toast, the
 * dialog to dismiss and whether to navigate up. The auto-play-next switch keeps
 * NetworkConfig.nextAutoPlay and the saved "next_auto_play" string equal.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.view.View
import android.content.SharedPreferences
import com.applovin.sdk.AppLovinSdk
import com.free.baselib.util.toast.ToastBox
import com.google.android.exoplayer2.w0_2
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByView
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.app.view.dialog.LogoffDialog
import com.welrovex.novelvideos.app.view.dialog.LogoutDialog
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.databinding.FragmentSettingBinding
import com.welrovex.novelvideos.ui.fragment.find.FunctionObserver
import com.welrovex.novelvideos.viewmodel.SettingViewModel
import app.wrapper2.MultiTypeHolder
import android.widget.ImageView
import event.EventMessage
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.util.ViewExt

class SettingFragment : BaseFragment<SettingViewModel, FragmentSettingBinding>(){

    /**
     * Kept in fields so the result observer can dismiss the dialog last shown; each click replaces
     * it with a new instance, and it is null until the first click.
     */
    var logoffDialog: LogoffDialog?=null
    var logoutDialog: LogoutDialog?=null
    private var userEventsObserved = false

    override fun createObserver() {
        // Observed with viewLifecycleOwner, so results arrive only while the view exists. The tag
        // in data carries action and outcome: "loginOut_1" is handled as a successful sign-out,
        // "loginOut_0" as a failed one.
        viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserver({
            val tag=it?.data
            if(it!!.isSuccess){
                //发个通知
                AppInfoHelper.getDefault().post(EventMessage(-1,17))
                if(tag=="loginOut_1"){
                    AppInfoHelper.getDefault().post(EventMessage(-1, 9))
                    ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_setting_toast_loginout_success))
                    logoutDialog?.dismiss()
                }else if(tag=="accountRevoke_1"){
                    AppInfoHelper.getDefault().post(EventMessage(-1, 9))
                    ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_setting_toast_revoke_success))
                    logoffDialog?.dismiss()
                }
                // Every success leaves the screen, even one whose tag matches neither case.
                findNavControllerByFragment(this@SettingFragment).navigateUp()
            }else{
                if(tag=="loginOut_0"){
                    EventTracker.trackEvent("a_SignOut_Fail", "kao91e")
                    ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_setting_toast_loginout_fail))
                }else if(tag== "accountRevoke_0"){
                    EventTracker.trackEvent("a_Delete_Fail", "c77054")
                    ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_setting_toast_revoke_fail))
                }else if(tag== "error"){
                    // Only an "error" tag leaves the screen on failure; other unmatched failure
                    // tags stay on the page with no toast.
                    findNavControllerByFragment(this@SettingFragment).navigateUp()
                }
            }
            // Runs after every result, success or failure, and is skipped when no loading popup is
            // held.
            LoadingDialogHelper.loadingPopup?.b()
        }))
    }

    override fun onResumeVisible(){
        // Options are only collected on the builder and take effect at init(), so init must stay
        // last.
        val config: ImmersionBar = ImmersionBar.with(this@SettingFragment)
        config.statusBarDarkFont(false)
        config.transparentStatusBar()
        config.statusBarColor(com.free.baselib.R.color.black)
        config.init()
    }


    override fun initView() {
        mBinding.toolbar5.titleView.text=resources.getString(R.string.fragment_my_item_tx_setting)

        val gdpr=ConsDataManager.getInstance()
        // The GDPR row and its divider show only when the consent manager exists and reports a
        // GDPR area; otherwise both are removed from layout.
        if(gdpr!=null&&gdpr.isGdprArea){
            mBinding.cltGdpr.visibility=View.VISIBLE
            mBinding.lineGdpr.visibility=View.VISIBLE
            ViewExt.clickWithFilter(mBinding.cltGdpr){
                //GDPR设置
                if(isAdded){
                    // The consent flow is shown over hostActivity, so it runs only while the
                    // fragment is attached.
                    AppLovinSdk.getInstance(AppContextHolder.getContext()).cmpService.showCmpForExistingUser(hostActivity, w0_2(20))
                }
            }
        }else{
            mBinding.cltGdpr.visibility=View.GONE
            mBinding.lineGdpr.visibility=View.GONE
        }

        ViewExt.clickWithFilter(mBinding.cltConsumption){
            EventTracker.trackEvent("a_MePage_Cost_Click", "o7nqol")
            // Navigation is silently skipped when no user info is loaded.
            if(UserInfoManager.userInfo!=null){
                navigateAction(findNavControllerByView(it),R.id.action_to_purchaseFragment)
            }
        }

        ViewExt.clickWithFilter(mBinding.cltCharge){
            EventTracker.trackEvent("a_MePage_Payed_Click", "4qp589")
            if(UserInfoManager.userInfo!=null){
                navigateAction(findNavControllerByView(it),R.id.action_to_tradeFragment)
            }
        }

        ViewExt.clickWithFilter(mBinding.cltGender){
            if(UserInfoManager.userInfo!=null){
                navigateAction(findNavControllerByView(it),R.id.action_to_sexChooseFragment)
            }
        }


        ViewExt.clickWithFilter(mBinding.cltZx){ // 注销
            EventTracker.trackEvent("a_Delete_Account_Click", "c36wuc")
            // Deletion checks the saved "hasLogin" flag and tells a logged-out user why nothing
            // opens, while sign-out checks UserInfoManager.userInfo and does nothing when it is
            // null.
            if((DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)){
                logoffDialog = LogoffDialog()
                // The holder carrying this fragment lets the dialog reach the settings page; the
                // dialog is shown on the parent fragment manager under a fixed tag.
                logoffDialog?.settingPageRef = MultiTypeHolder(this,13)
                logoffDialog?.show(parentFragmentManager,"LogoffDialog")
            }else{
                ToastBox.showToast(AppContextHolder.getContext().getString(R.string.fragment_setting_destory_nologin_tip))
            }
        }

        ViewExt.clickWithFilter(mBinding.cltDc){ // 登出
            EventTracker.trackEvent("a_SignOut_Click", "en38gk")
            if(UserInfoManager.userInfo!=null){
                logoutDialog = LogoutDialog()
                logoutDialog?.settingPageHolder = MultiTypeHolder(this,13)
                logoutDialog?.show(parentFragmentManager,"LogoutDialog")
            }

        }

        // An empty setting counts as on: empty or "1" shows the checked icon, "0" or any other
        // value the unchecked one.
        if(NetworkConfig.nextAutoPlay.isEmpty()||NetworkConfig.nextAutoPlay =="1"){
            mBinding.root.findViewById<ImageView>(R.id.img_select).setImageResource(R.mipmap.next_checked)
        }else{
            mBinding.root.findViewById<ImageView>(R.id.img_select).setImageResource(R.mipmap.next_uncheck)
        }

        ViewExt.clickWithFilter(mBinding.cltNext) {
            // Empty or "1" becomes "0", and "0" becomes "1"; any other value matches neither
            // branch, so the click changes nothing while the icon shows unchecked.
            if(NetworkConfig.nextAutoPlay.isEmpty()||NetworkConfig.nextAutoPlay =="1"){
                EventTracker.trackEvent("AutoPlayNextEp_TuneOFF", "xzs1jf")
                // Both the saved string and the in-memory value are written, so the two stay
                // equal.
                DynamicHolder.getInstance().saveString("next_auto_play", "0")
                NetworkConfig.nextAutoPlay = "0"
                mBinding.root.findViewById<ImageView>(R.id.img_select).setImageResource(R.mipmap.next_uncheck)
            }else if(NetworkConfig.nextAutoPlay =="0"){
                EventTracker.trackEvent("AutoPlayNextEp_TuneON", "jpqyoz")
                NetworkConfig.nextAutoPlay = "1"
                DynamicHolder.getInstance().saveString("next_auto_play", "1")
                mBinding.root.findViewById<ImageView>(R.id.img_select).setImageResource(R.mipmap.next_checked)
            }
        }

        // This observer is bound to the fragment's lifecycle, so a choice made on another screen
        // reaches it on return; it is added once, not again each time the view is made.
        if (!userEventsObserved) {
            userEventsObserved = true
            AppEventHub.getInstance().userEvents.observe(this, FragmentStateObserver(this,3))
        }

        //不用显示的对象
        mBinding.cltConsumption.visibility=View.GONE
        mBinding.linex.visibility=View.GONE
        mBinding.cltCharge.visibility=View.GONE
        mBinding.linec.visibility=View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a choice made on the gender screen shows on return; values
        // other than "1" or "2" leave the label as it was.
        if(UserInfoManager.userInfo!=null){
            if(UserInfoManager.userInfo?.gender=="1"){
                mBinding.tvGender.text=AppContextHolder.getContext().resources.getString(R.string.sex_male)
            }else if(UserInfoManager.userInfo?.gender=="2"){
                mBinding.tvGender.text=AppContextHolder.getContext().resources.getString(R.string.sex_female)
            }
        }

        // The sign-out row and its divider follow the saved "hasLogin" flag, checked again on each
        // resume.
        if((DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)){
            mBinding.cltDc.visibility=View.VISIBLE
            mBinding.lined.visibility=View.VISIBLE
        }else{
            mBinding.cltDc.visibility=View.GONE
            mBinding.lined.visibility=View.GONE
        }
    }
}
