/*
 * Screen where the user enters a code sent to an email address. initView puts the "email" argument
 * into the title and wires the code field to TextChangeListener tag 1. On verify, it posts a
 * loading dialog and asks the view model to check the code. createObserver handles
 * emailCodeResult: success posts an event and pops back to the screen named by the "from"
 * argument, failure shows a toast, and both outcomes then call b() on
 * LoadingDialogHelper.loadingView.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.gyf.immersionbar.ImmersionBar
import event.EventMessage
import android.os.Handler
import android.os.Looper
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.databinding.FragmentVerifyEmailBinding
import com.welrovex.novelvideos.app.view.dialog.FunctionObserver
import com.welrovex.novelvideos.viewmodel.VerifyEmailViewModel
import org.greenrobot.eventbus.EventBus as AppInfoHelper
import appcontext.AppContextHolder
import keyboard.KeyboardUtils
import com.welrovex.novelvideos.app.util.ViewExt
import playback.NetworkChecker as NetworkUtils

class VerifyEmailFragment : BaseFragment<VerifyEmailViewModel, FragmentVerifyEmailBinding>() {
    override fun initView() {
        // Tracked each time initView runs.
        EventTracker.trackEvent("BindEmail_VerifyPage_Show", "t00xwy")
        mBinding.includeToolbar5.toolbar.setBackgroundColor(AppContextHolder.appContext().resources.getColor(R.color._21191D))

        // Tag 1 keeps tvVerify enabled only while the field is non-empty.
        mBinding.edtCode.addTextChangedListener(TextChangeListener(this, 1))
        // "email" must be supplied by the caller. If it is missing, format renders null as text
        // and email!! throws on verify.
        val email = arguments?.getString("email")
        val stringNew = AppContextHolder.appContext().resources.getString(R.string.verify_your_email_address_to_get_rewards)
        val myString = String.format(stringNew, email)
        mBinding.tvTitle.text = myString

        // Click handler guarded against repeated taps
        ViewExt.clickWithFilter(mBinding.tvVerify) {
            val code = mBinding.edtCode.text.toString()
            // An empty code does nothing here.
            if (code.isNotEmpty())
                when {
                    // When offline, only a toast is shown and no request is sent.
                    !NetworkUtils.isNetworkAvailable(activity) -> {
                        ToastBox.showToast(AppContextHolder.appContext().getString(R.string.fragment_bg_net_error))
                    }
                    else -> {
                        KeyboardUtils.hideKeyboard(activity)
                        // isAdded guards the post because FragmentRunnable tag 2 calls
                        // requireContext when it later runs on the main thread.
                        if (isAdded)
                            Handler(Looper.getMainLooper()).post(FragmentRunnable(this, 2))
                        // Sends the address and the typed code. The loading view is handled in the
                        // emailCodeResult callback once a result arrives.
                        viewModel.getEmailCode(email!!, mBinding.edtCode.text.toString())
                    }
                }
        }


    }

    override fun createObserver() {
        // Observing with the fragment as lifecycle owner stops delivery after the fragment is
        // destroyed.
        viewModel.emailCodeResult.observe(this, FunctionObserver({
            if (it.isSuccess) {
                EventTracker.trackEvent("GiftPage_GetEmailReward", "dv8y12")
                val from = arguments?.getString("from")
                // Only "gift" and "tab_gift" navigate. Any other or missing value leaves this
                // screen open after success, with no event posted.
                if (from == "gift") {
                    // Each origin posts a different EventMessage before navigating back.
                    AppInfoHelper.getDefault().post(EventMessage(-1, 26))
                    // Passing false to popBackStack keeps the named destination and removes the
                    // screens above it.
                    findNavControllerByFragment(this@VerifyEmailFragment).popBackStack(R.id.giftFragment, false)
                }else if (from == "tab_gift") {
                    AppInfoHelper.getDefault().post(EventMessage(-1, 25))
                    findNavControllerByFragment(this@VerifyEmailFragment).popBackStack(R.id.mainfragment, false)
                }

            } else {
                //提示
                ToastBox.showToast(AppContextHolder.appContext().getString(R.string.please_enter_a_valid_verification_code))
            }
            // Runs after both success and failure, following the navigation or the toast.
            LoadingDialogHelper.loadingView?.b()

        }, 8, false))
    }

    /**
     * Reapplied each time the fragment becomes visible: light status bar text on the toolbar color
     * and a transparent navigation bar, with init applying the settings.
     */
    override fun onResumeVisible() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(R.color._21191D)
        immersionBar.transparentNavigationBar()
        immersionBar.init()
    }

}
