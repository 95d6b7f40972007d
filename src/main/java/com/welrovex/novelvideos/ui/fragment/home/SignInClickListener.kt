/*
 * Sends a sign-in request only when sign info is loaded and today_sign is not 1; when sign info is
 * null the click does nothing.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import com.welrovex.novelvideos.data.manager.UserInfoManager

class SignInClickListener(private val fragment: GiftFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        UserInfoManager.userSignInfo?.let {
            if (it.today_sign != 1) {
                fragment.viewModel.signIn()
            }
        }
    }
}
