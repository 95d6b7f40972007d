/*
 * Runnable that either resets SearchFragment to its pre-search state or focuses the search box and
 * raises the soft keyboard. Kind 0 does the reset: it empties and unfocuses the box, shows the
 * scroll view, hides the results and sets showStyle to 0.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SearchFocusTask(private val fragment: SearchFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment.mBinding.toolbarBinding.editText.setText("")
                fragment.mBinding.toolbarBinding.editText.clearFocus()
                // The scroll view takes focus so that the cleared box does not keep it.
                fragment.mBinding.scrollView.requestFocus()
                fragment.mBinding.scrollView.visibility = View.VISIBLE
                fragment.mBinding.relativeContainer.visibility = View.INVISIBLE
                fragment.viewModel.showStyle = 0
            }
            else -> fragment.let {
                val editText = it.mBinding.toolbarBinding.editText
                val context = it.requireContext()
                // Both flags are set first, since requestFocus fails on a view that is not
                // focusable.
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.RESULT_SHOWN)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                Unit
            }
        }
    }
}
