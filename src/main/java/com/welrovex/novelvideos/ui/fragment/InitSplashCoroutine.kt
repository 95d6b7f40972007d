/*
 * Replaces the splash with the gender page and darkens the status bar to match. This happens only
 * once: viewLock must be free and needShowGender set, and the flag is then cleared.
 */
package com.welrovex.novelvideos.ui.fragment

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.databinding.FragmentMain01Binding
import kotlinx.coroutines.CoroutineScope

internal class InitSplashCoroutine(private val fragment: MainFragment01) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (fragment.viewLock.tryLock() && fragment.needShowGender) {
            fragment.needShowGender = false
            // Records the dark color globally so it matches the status bar color applied below.
            NetworkConfig.immersionBarColor = R.color._212121
            fragment.mBinding.sexChooseBinding.rootLayout.setVisibility(View.VISIBLE)
            EventTracker.trackEvent("a_GenderPage_Show", "tbxicy")
            fragment.mBinding.splashBinding.rootLayout.setVisibility(View.GONE)
            // If the fragment is detached, only the status bar styling is skipped; the page swap
            // above still happens.
            if (fragment.isAdded) {
                ImmersionBar.with(fragment).apply {
                    statusBarDarkFont(false)
                    statusBarColor(R.color._212121)
                    transparentNavigationBar()
                    init()
                }
            }
        }
    }
}
