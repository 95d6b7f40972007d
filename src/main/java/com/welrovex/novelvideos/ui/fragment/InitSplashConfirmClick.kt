/*
 * Confirm click: disables the male, female and skip controls so that no second choice can start,
 * then hands control to the fragment's subWork.
 */
package com.welrovex.novelvideos.ui.fragment

import android.view.View
import com.welrovex.novelvideos.databinding.FragmentMain01Binding

internal class InitSplashConfirmClick(private val fragment: MainFragment01) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mBinding.sexChooseBinding.llMale.isEnabled = false
        fragment.mBinding.sexChooseBinding.llFemale.isEnabled = false
        fragment.mBinding.sexChooseBinding.tvSkip.isEnabled = false
        fragment.subWork()
    }
}
