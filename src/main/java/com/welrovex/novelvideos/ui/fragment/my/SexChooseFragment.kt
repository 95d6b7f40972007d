/*
 * Lets the user switch their saved gender between a male row (code "1") and a female row (code
 * "2"). A tap disables both rows, shows a loading popup and asks the view model to save. The
 * saveResult observer then sets the rows, the check images and the cached UserInfoManager user,
 * and publishes the new label through AppEventHub and EventBus. On failure the rows are
 * re-enabled, and for two error codes the user info is fetched again. The userInfoResult observer
 * redraws that result the same way initViews does.
 */
package com.welrovex.novelvideos.ui.fragment.my

import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import event.EventMessage
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.AppEventHub
import com.welrovex.novelvideos.app.base.DelegatePayFragment
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.databinding.FragmentSexChooseBinding
import com.welrovex.novelvideos.viewmodel.SexChooseViewModel
import com.welrovex.novelvideos.app.util.ViewExt

class SexChooseFragment : DelegatePayFragment<SexChooseViewModel, FragmentSexChooseBinding>() {

    override fun initListeners() {
        // Both branches read it.data as a gender code, on success and on failure alike.
        viewModel.saveResult.observe(viewLifecycleOwner) {
            LoadingDialogHelper.loadingPopup?.b()
            if (it.isSuccess) {
                // The male label is the default, so a success whose data is neither "1" nor "2"
                // still publishes the male label and leaves the rows and images unchanged.
                var typeName = AppContextHolder.getAppContext().getString(R.string.sex_male)
                if (it.data == "1") {
                    // The selected row is disabled and only the other one stays tappable, so the
                    // current choice cannot be submitted again.
                    mBinding.llFemale.isEnabled = true
                    mBinding.llMale.isEnabled = false
                    typeName = AppContextHolder.getAppContext().getString(R.string.sex_male)
                    mBinding.imgMale.setImageResource(R.mipmap.ic_photo_slected)
                    mBinding.imgFemale.setImageResource(R.mipmap.ic_photo_unslect)
                    // Updates the cached user so that initViews and the userInfoResult observer
                    // draw the new choice later; nothing happens if no user is cached.
                    UserInfoManager.getUserInfo()?.gender = "1"
                } else if (it.data == "2") {
                    mBinding.llFemale.isEnabled = false
                    mBinding.llMale.isEnabled = true
                    typeName = AppContextHolder.getAppContext().getString(R.string.sex_female)
                    mBinding.imgMale.setImageResource(R.mipmap.ic_photo_unslect)
                    mBinding.imgFemale.setImageResource(R.mipmap.ic_photo_slected)
                    UserInfoManager.getUserInfo()?.gender = "2"
                }
                //发送事件
                AppEventHub.get().event_init_sex.value = typeName
                AppInfoHelper.getDefault().post(EventMessage(-1, 9))
            } else {
                //还原
                if (it.data == "1") {
                    // A failed save of "1" makes the male row tappable again and keeps female
                    // disabled, as when female is the current choice; "2" is the mirror case.
                    mBinding.llFemale.isEnabled = false
                    mBinding.llMale.isEnabled = true
                } else if (it.data == "2") {
                    mBinding.llFemale.isEnabled = true
                    mBinding.llMale.isEnabled = false
                } else {
                    // An unknown code enables both rows so the user can try either one.
                    mBinding.llFemale.isEnabled = true
                    mBinding.llMale.isEnabled = true
                }

                //重新拉取历史性别
                if (it.errorCode == "1221" || it.errorCode == "1105") {
                    viewModel.getUserInfo()
                }
                ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_gender_switching_failed))
            }
        }

        // A failure with the same two codes requests the user info again, so each such failure
        // starts another request.
        viewModel.userInfoResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (UserInfoManager.getUserInfo() != null) {
                    if (UserInfoManager.getUserInfo()?.gender == "1") {
                        mBinding.llFemale.isEnabled = true
                        mBinding.llMale.isEnabled = false
                        mBinding.imgMale.setImageResource(R.mipmap.ic_photo_slected)
                        mBinding.imgFemale.setImageResource(R.mipmap.ic_photo_unslect)
                    } else if (UserInfoManager.getUserInfo()?.gender ?: "" == "2") {
                        mBinding.llFemale.isEnabled = false
                        mBinding.llMale.isEnabled = true
                        mBinding.imgMale.setImageResource(R.mipmap.ic_photo_unslect)
                        mBinding.imgFemale.setImageResource(R.mipmap.ic_photo_slected)
                    }
                }
            } else {
                if (it.errorCode == "1221" || it.errorCode == "1105") {
                    viewModel.getUserInfo()
                }
            }
        }
    }

    override fun initViews() {
        mBinding.toolbar5.root.setBackgroundColor(resources.getColor(R.color._171819))
        mBinding.toolbar5.titleView.text = AppContextHolder.getAppContext().getText(R.string.fragment_gender_title)
        // Draws the selection from the cached user before any request, using the same rule as the
        // observers.
        if (UserInfoManager.getUserInfo() != null) {
            if (UserInfoManager.getUserInfo()?.gender == "1") {
                mBinding.llFemale.isEnabled = true
                mBinding.llMale.isEnabled = false
                mBinding.imgMale.setImageResource(R.mipmap.ic_photo_slected)
                mBinding.imgFemale.setImageResource(R.mipmap.ic_photo_unslect)
            } else if (UserInfoManager.getUserInfo()?.gender ?: "" == "2") {
                mBinding.llFemale.isEnabled = false
                mBinding.llMale.isEnabled = true
                mBinding.imgMale.setImageResource(R.mipmap.ic_photo_unslect)
                mBinding.imgFemale.setImageResource(R.mipmap.ic_photo_slected)
            }
        }
        // Both rows stay disabled until saveResult re-enables one, which blocks a second tap while
        // a save is pending.
        ViewExt.clickWithFilter(mBinding.llFemale) {
            mBinding.llMale.isEnabled = false
            mBinding.llFemale.isEnabled = false
            LoadingDialogHelper.showLoading(
                requireContext(),
                AppContextHolder.getAppContext().getString(R.string.fragment_gender_switching)
            )?.o()
            viewModel.saveInfo("2")
        }
        ViewExt.clickWithFilter(mBinding.llMale) {
            mBinding.llMale.isEnabled = false
            mBinding.llFemale.isEnabled = false
            LoadingDialogHelper.showLoading(
                requireContext(),
                AppContextHolder.getAppContext().getString(R.string.fragment_gender_switching)
            )?.o()
            viewModel.saveInfo("1")
        }
    }

    override fun onResumeVisible() {
        // Light status-bar icons on the same dark color as the toolbar background.
        ImmersionBar.with(this@SexChooseFragment).run {
            statusBarDarkFont(false)
            statusBarColor(R.color._171819)
            transparentNavigationBar()
            init()
        }
    }
}
