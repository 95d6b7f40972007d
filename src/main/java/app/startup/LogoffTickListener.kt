package app.startup

import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CountDownObserver
import com.welrovex.novelvideos.app.view.dialog.LogoffDialog
import com.welrovex.novelvideos.app.view.textview.LangTextView
import kotlin.jvm.internal.Ref

/**
 * Countdown of the delete-account confirm button in LogoffDialog: each tick shows the seconds
 * left, the finish enables the button and colours it when the terms are already agreed.
 */
class LogoffTickListener(
    private val dialog: LogoffDialog,
    private val confirmText: Ref.ObjectRef<LangTextView>,
    private val kind: Int,
    private val agreeCheck: Ref.BooleanRef
) : CountDownObserver {

    override fun onTick(millisUntilFinished: Long) {
        if (dialog.isAdded) {
            confirmText.element.text = String.format(
                dialog.getString(R.string.fragment_setting_tx_log_off_confirm),
                ((millisUntilFinished + 999) / 1000).toString()
            )
        }
    }

    override fun onFinish() {
        if (dialog.isAdded) {
            confirmText.element.isEnabled = true
            confirmText.element.text = String.format(
                dialog.getString(R.string.fragment_setting_tx_log_off_confirm), "0"
            )
            if (agreeCheck.element) {
                confirmText.element.setBackgroundColor(dialog.resources.getColor(R.color._4A58CC))
            }
        }
    }
}
