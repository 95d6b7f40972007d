/*
 * Click handler for llFemale. It marks imgStateFemale selected and imgStateMale unselected,
 * disables all three controls against repeat taps, saves "2" through the view model, and schedules
 * refreshTask to run 150 ms later.
 */
package com.welrovex.novelvideos.ui.fragment

import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.databinding.FragmentMain01Binding
import com.welrovex.novelvideos.viewmodel.MainFragmentViewModel01

internal class InitSplashGenderSecondClick(private val fragment: MainFragment01) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mBinding.sexChooseBinding.imgStateMale.setImageResource(R.mipmap.ic_photo_unslect)
        fragment.mBinding.sexChooseBinding.imgStateFemale.setImageResource(R.mipmap.ic_photo_slected)
        fragment.mBinding.sexChooseBinding.llMale.isEnabled = false
        fragment.mBinding.sexChooseBinding.llFemale.isEnabled = false
        fragment.mBinding.sexChooseBinding.tvSkip.isEnabled = false
        fragment.viewModel.saveInfo("2")
        // If App.appHandler is null, nothing is scheduled, but the choice is still saved.
        App.appHandler?.postDelayed(fragment.refreshTask, 150)
    }
}
