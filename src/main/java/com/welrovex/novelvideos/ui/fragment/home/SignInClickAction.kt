/*
 * Starts a sign-in through the fragment's GiftTabViewModel1 when the button is clicked.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.viewmodel.GiftTabViewModel1

/**
 * Click listener for sign-in button
 */
internal class SignInClickAction(
    private val fragment: TabGiftFragment
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        val userSignInfo = UserInfoManager.userSignInfo
        if (userSignInfo != null) {
            // Nothing happens when no sign info is loaded or today_sign is already 1.
            if (userSignInfo.today_sign != 1) {
                (fragment.viewModel as GiftTabViewModel1).signIn()
            }
        }
    }
}
