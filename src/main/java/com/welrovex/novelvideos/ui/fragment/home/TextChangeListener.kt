/*
 * One TextWatcher serves several screens, and the tag decides which target is driven and how it is
 * cast. Tag 0 expects a BindEmailFragment and refreshes its submit state after edits. Tag 1
 * expects a VerifyEmailFragment and toggles its verify button. Any other tag expects a
 * ChangeCallback and notifies it during the change.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.text.Editable
import android.text.TextWatcher
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import callback.ChangeCallback

class TextChangeListener(
    private val target: Any,
    private val tag: Int,
) :
    TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // No tag acts before a change.
        when (tag) {
            0 -> {

            }

            1 -> {

            }

            else -> {
            }
        }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // For tags other than 0 and 1, the target is notified here, before afterTextChanged runs.
        // A target of the wrong type throws ClassCastException.
        when (tag) {
            0 -> {

            }

            1 -> {

            }

            else -> {
                (target as ChangeCallback).onChanged()
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        when (tag) {
            0 -> {
                // The submit state is only refreshed while CountDownHelper.enabled is false.
                if (!CountDownHelper.enabled) {
                    (target as BindEmailFragment).updateSubmitState()
                }
            }

            1 -> {
                // The local shadows the field with the cast type.
                val target = target as VerifyEmailFragment
                // Reads the EditText itself rather than p0, so the check sees its whole current
                // text.
                val codeStr = target.mBinding.edtCode.text.toString()
                // Example: typing "4" gives the checked background and enables the button.
                // Deleting back to empty restores the unchecked background and disables it, so an
                // empty code cannot be tapped through.
                if (codeStr.isNotEmpty()) {
                    target.mBinding.tvVerify.setBackgroundResource(R.drawable.bind_checked)
                    target.mBinding.tvVerify.isEnabled = true
                } else {
                    target.mBinding.tvVerify.setBackgroundResource(R.drawable.bind_uncheck)
                    target.mBinding.tvVerify.isEnabled = false
                }
            }

            else -> {
            }
        }
    }
}
