/*
 * Handles the login result on the gift tab, running the same steps for success and failure. It
 * calls b on the loading popup, then hands the result data (which may be null) with the value 24
 * to LoginRewardDialogs and finally calls onLoginFinished.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.FragmentActivity
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import com.welrovex.novelvideos.data.response.LoginBean
import login.LoginRewardDialogs
import net.sydalor.ResultUiState

class TabGiftLoginObserver(private val owner: TabGiftFragment) :
    Function1<ResultUiState<LoginBean?>, Unit> {
    override fun invoke(it: ResultUiState<LoginBean?>) {
        LoadingDialogHelper.popupView?.b()
        // requireActivity throws if the fragment is no longer attached, so this observer expects
        // to run while the fragment is attached.
        val context: FragmentActivity = owner.requireActivity()
        LoginRewardDialogs.onLoginResult(context, it.data, 24)
        LoginRewardDialogs.onLoginFinished()
    }
}
