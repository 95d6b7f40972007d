package com.welrovex.novelvideos.ui.fragment

import android.view.View
import com.welrovex.novelvideos.databinding.FragmentMain01Binding

internal class InitSplashConfirmClick(private val fragment: MainFragment01) : (View) -> Unit {
    override fun invoke(view: View) {
        // The choices are locked before the layout changes; confirming saves no choice.
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.firstChoiceView.isEnabled = false
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.secondChoiceView.isEnabled = false
        fragment.getBinding<FragmentMain01Binding>().sexChooseBinding.thirdChoiceView.isEnabled = false
        MainFragment01.setupLayout(fragment)
    }
}
