/*
 * Builds the non-cancellable account deletion confirmation dialog for the settings page. The
 * confirm text starts disabled and shows a count of 3. A CountDownHelper is started when the view
 * is created and cancelled in onDestroy; its listener receives this dialog, the shared text
 * reference and the shared agree flag. Deletion starts only when the confirm view is enabled and
 * the agree row is ticked. The host must set settingPageRef to a holder whose target is a
 * SettingFragment, or a valid tap does nothing.
 */
package com.welrovex.novelvideos.app.view.dialog

import app.wrapper2.MultiTypeHolder
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.base.BaseDialogFragment
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.ui.fragment.my.SettingFragment
import com.welrovex.novelvideos.viewmodel.SettingViewModel
import com.welrovex.novelvideos.app.util.ViewExt
import kotlin.jvm.internal.Ref
import app.startup.LogoffTickListener

class LogoffDialog : BaseDialogFragment() {
    @JvmField
    var countdownLimit = 4
    @JvmField
    var countDownTimer: CountDownHelper? = null
    @JvmField
    var settingPageRef: MultiTypeHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 设置背景黑色透明
        dialog?.window?.setDimAmount(0.80f)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_logoff, container, false)
        //设置是否可以手动关闭弹窗
        isCancelable = false
        // Back presses and outside touches are disabled above, so this close view is the only way
        // to leave without confirming.
        ViewExt.clickWithFilter(view.findViewById<View>(R.id.tv_close)) { dismiss() }
        // Shared with the countdown listener, which reads their current values
        val textTV = Ref.ObjectRef<LangTextView>()
        textTV.element = view.findViewById(R.id.lv_delete)
        textTV.element.isEnabled = false
        // Fills the placeholder of the confirm string with the starting count, so the view reads 3
        // until something else changes its text.
        textTV.element.text = String.format(
            AppContextHolder.app().resources.getString(R.string.fragment_setting_tx_log_off_confirm),
            "3"
        )
        val llAgree: LinearLayout = view.findViewById(R.id.llt_agree)
        // Shake used as feedback for a rejected tap: the agree row moves right by 100 px, then to
        // -100 px, then back to 0.
        val oa = ObjectAnimator.ofFloat(llAgree, "translationX", 0f, 100f, -100f, 0f)
        // Starts false, so a tap on the confirm view only shakes the row until the user ticks the
        // agree row.
        val agreeCheck = Ref.BooleanRef()
        ViewExt.clickWithFilter(textTV.element) {
            // Tracked on every tap, including taps that are rejected below.
            EventTracker.trackEvent("a_DeleteAlert_OK_Click", "knt06t")
            if (textTV.element.isEnabled && agreeCheck.element) {
                // With no holder set, a valid tap records the event and nothing else. The target
                // must be a SettingFragment, or the cast throws.
                settingPageRef?.let { pageRef ->
                    val fragment = pageRef.target as SettingFragment
                    // The ?. skips o() when showLoading returns null; the revoke request is sent
                    // either way.
                    LoadingDialogHelper.showLoading(fragment.hostActivity, "")?.o()
                    (fragment.viewModel as SettingViewModel).accountRevoke()
                }
            } else {
                // 100 ms covers the whole four-keyframe sweep.
                oa.duration = 100
                oa.start()
            }
        }
        var imgCheck = view.findViewById<ImageView>(R.id.img_check)
        ViewExt.clickWithFilter(llAgree) {
            // Unticking always turns the confirm view grey. Ticking turns it blue only if it is
            // already enabled, so during the countdown it stays grey even when agreed.
            if (agreeCheck.element) {
                agreeCheck.element = false
                imgCheck.setBackgroundResource(R.mipmap.logoff_uncheck)
                textTV.element.setBackgroundColor(AppContextHolder.app().resources.getColor(R.color._989898))
            } else {
                agreeCheck.element = true
                imgCheck.setBackgroundResource(R.mipmap.logoff_checked)
                if (textTV.element.isEnabled) {
                    textTV.element.setBackgroundColor(AppContextHolder.app().resources.getColor(R.color._4A58CC))
                }
            }
        }

        //按钮倒计时逻辑
        countDownTimer = CountDownHelper(3000L, 1000L).apply {
            // The listener receives the same Ref objects that the click handlers read, so any
            // change it makes to the view or the flag is seen by those handlers.
            this.target = LogoffTickListener(this@LogoffDialog, textTV, 7, agreeCheck)
            start()
        }
        return view
    }

    override fun onDestroy() {
        // Stops the countdown started in onCreateView; the null check covers the case where
        // onCreateView never ran.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // DialogFragment shows its dialog in onStart, so sizing the window here happens after it
        // is shown and makes it wrap the layout.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
