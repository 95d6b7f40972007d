/*
 * Closes the loading popup and passes the result data, cast to LoginBean, to
 * LoginRewardDialogs.onLoginResult with the value 34, then calls onLoginFinished.
 */
package com.welrovex.novelvideos.ui.fragment.play

import androidx.fragment.app.FragmentActivity
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.response.LoginBean
import net.sydalor.ResultUiState
import login.LoginRewardDialogs

// 登录结果弹窗
internal class PlayerFragmentObserver11(private val fragment: PlayerFragment) : Function1<ResultUiState<Any>, Unit> {
    override fun invoke(it: ResultUiState<Any>): Unit {
        LoadingDialogHelper.popupView?.dismiss()
        // requireActivity needs the fragment to be attached when this result arrives.
        val activity: FragmentActivity = fragment.requireActivity()
        LoginRewardDialogs.onLoginResult(activity, it.data as LoginBean,34)
        LoginRewardDialogs.onLoginFinished()
        return Unit
    }
}
