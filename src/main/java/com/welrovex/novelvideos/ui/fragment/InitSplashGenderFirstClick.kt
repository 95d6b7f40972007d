package com.welrovex.novelvideos.ui.fragment

import android.view.View
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.databinding.FragmentMain01Binding
import com.welrovex.novelvideos.viewmodel.MainFragmentViewModel01

internal class InitSplashGenderFirstClick(private val fragment: MainFragment01) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.firstChoiceImage.setImageResource(R.mipmap.ic_photo_slected)
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.secondChoiceImage.setImageResource(R.mipmap.ic_photo_unslect)
        // All three choices are disabled so a second tap cannot save again before the refresh.
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.firstChoiceView.isEnabled = false
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.secondChoiceView.isEnabled = false
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.thirdChoiceView.isEnabled = false
        // "1" records the first choice.
        fragment.getViewModel<MainFragmentViewModel01>().saveInfo("1")
        // The refresh runs 150 ms later, and never if appHandler is null.
        App.appHandler?.postDelayed(fragment.refreshTask, 150)
    }
}
