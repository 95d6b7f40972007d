/*
 * Handles a login result state: calls b() on the shared loading view if present, hands the state's
 * data to LoginRewardDialogs.onLoginResult with the host activity, then calls onLoginFinished.
 */
package com.welrovex.novelvideos.ui.fragment

import com.welrovex.novelvideos.app.view.dialog.KrRuleDialog
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.response.LoginBean
import net.sydalor.ResultUiState
import login.LoginRewardDialogs

internal class MainFragment01CreateObserver10(private val fragment: MainFragment01) :
    Function1<ResultUiState<Any>, Unit> {
    override fun invoke(state: ResultUiState<Any>) {
        LoadingDialogHelper.loadingView?.b()
        KrRuleDialog.currentInstance


        // requireActivity throws IllegalStateException when the fragment is detached, and non-null
        // data that is not a LoginBean fails the cast with ClassCastException.
        LoginRewardDialogs.onLoginResult(
            fragment.requireActivity(),
            state.data as LoginBean?,
            35
        )
        LoginRewardDialogs.onLoginFinished()

    }
}
