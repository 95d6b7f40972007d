/*
 * Lets the user enter an email address and request a verification code for binding it. The submit
 * click validates the address and checks the network, then asks BindEmailViewModel for a code,
 * opens the verify screen and starts a 60-second countdown. The time of that click is stored in
 * DynamicHolder under "email_click_millis", so reopening the screen within the minute resumes the
 * remaining time. The shared CountDownHelper.enabled flag keeps submit disabled while a countdown
 * runs. Tick values from messageEvent drive the button label until the value 1L re-enables the
 * button.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.os.Bundle
import com.free.baselib.util.toast.ToastBox
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EmailValidator
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.databinding.FragmentBindEmailBinding
import com.welrovex.novelvideos.viewmodel.BindEmailViewModel
import keyboard.KeyboardUtils
import com.welrovex.novelvideos.app.util.ViewExt
import androidx.core.widget.doAfterTextChanged
import playback.NetworkChecker

class BindEmailFragment : BaseFragment<BindEmailViewModel, FragmentBindEmailBinding>() {
    /**
     * Filled from the "from" argument in initViews and passed on to the verify screen. It is empty
     * when no argument is given.
     */
    var fromSource: String = ""

    override fun onResumeVisible() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(R.color._21191D)
        immersionBar.transparentNavigationBar()
        immersionBar.init()
    }

    override fun initViews() {
        EventTracker.trackEvent("BindEmail_InputPage_Show", "j9fiyt")

        binding!!.includeToolbar.toolbar.setBackgroundColor(App.instance!!.resources.getColor(R.color._21191D))
        // The button state is re-checked on every edit, so typing alone never enables submit
        // during a countdown.
        binding!!.edtEmail.doAfterTextChanged { updateSubmitState() }
        ViewExt.clickWithFilter(binding!!.tvSubmit) {
            val email = binding!!.edtEmail.text.toString()
            // Empty input is ignored silently, while a malformed address shows a toast.
            if (email.isNullOrEmpty()) {
                return@clickWithFilter
            }
            if (!EmailValidator.isValid(binding!!.edtEmail.text.toString())) {
                ToastBox.showToast(App.instance!!.getString(R.string.please_enter_a_correct_email_address))
                return@clickWithFilter
            }

            // When offline, no code is requested and no countdown starts.
            if (NetworkChecker.isAvailable(activity)) {
                KeyboardUtils.hideKeyboard(activity)
                viewModel.getEmailCode(binding!!.edtEmail.text.toString())

                findNavControllerByFragment().navigateAction(R.id.action_to_verifyEmailFragment, Bundle().apply {
                    putString("email", binding!!.edtEmail.text.toString())
                    putString("from", fromSource)
                })
                // initViews always assigns this timer. The click time is saved before the timer
                // starts so that a later visit can compute what remains.
                val timer = viewModel.countDownTimer
                if (timer != null) {
                    DynamicHolder.getInstance().putLong(System.currentTimeMillis(), "email_click_millis")
                    CountDownHelper.enabled = true
                    timer.start()
                }
            } else {
                ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error))
            }
        }

        fromSource = arguments?.getString("from").orEmpty()
        val model = viewModel
        // Resume the running countdown if the last code request was less than a minute ago
        val lastClickMillis = DynamicHolder.getInstance().getLong(-1, "email_click_millis")
        if (lastClickMillis != -1L) {
            // For example, a click at 100000 ms gives an end of 160000. Reopening at 130000 then
            // resumes with a 30000 ms timer.
            val endMillis = lastClickMillis + 60000
            if (endMillis > System.currentTimeMillis()) {
                val remainingMillis = endMillis - System.currentTimeMillis()
                val timer = CountDownHelper(remainingMillis, model)
                model.countDownTimer = timer
                CountDownHelper.enabled = true
                timer.start()
                // Returning here skips the fresh 60-second timer created below, so the resumed
                // timer stays in place.
                return
            }
        }
        // No countdown runs now, so a flag left set by an earlier visit is cleared.
        CountDownHelper.enabled = false
        model.countDownTimer = CountDownHelper(60000L, model)
    }

    @Synchronized
    fun updateSubmitState() {
        val email = binding!!.edtEmail.text.toString()
        if (email.isNullOrEmpty()) {
            binding!!.tvSubmit.setBackgroundResource(R.drawable.bind_uncheck)
            binding!!.tvSubmit.isEnabled = false
        } else if (EmailValidator.isValid(email) && !CountDownHelper.enabled) {
            binding!!.tvSubmit.setBackgroundResource(R.drawable.bind_checked)
            binding!!.tvSubmit.isEnabled = true
        } else {
            binding!!.tvSubmit.setBackgroundResource(R.drawable.bind_uncheck)
            binding!!.tvSubmit.isEnabled = false
        }
    }

    override fun initListeners() {
        // The observer is empty. Results come in through messageEvent instead.
        viewModel.emailCodeState.observe(this) {}
        viewModel.messageEvent.observeEvent(this) {
            // 1L marks the end of the countdown. Any other value is read as remaining
            // milliseconds.
            if(it == 1L) {
                CountDownHelper.enabled = false
                updateSubmitState()
                binding!!.tvSubmit.text = App.instance!!.resources.getString(R.string.fragment_feedback_btn_submit)
            } else {
                //按钮不可点击
                binding!!.tvSubmit.setBackgroundResource(R.drawable.bind_uncheck)
                binding!!.tvSubmit.isEnabled = false
                // Integer division truncates, so 45999 shows as "45s".
                binding!!.tvSubmit.text = "${(it as Long)/1000}s"
            }
        }
    }
}
