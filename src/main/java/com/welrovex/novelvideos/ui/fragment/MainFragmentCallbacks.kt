/*
 * Handles several callbacks for MainFragment01 in one object, and each callback reads or changes
 * the fragment's own state through apply. Choosing a bottom navigation tab moves the main view
 * pager, updates the badge and currentPage, and on the three non-home tabs records that the video
 * area has been reached. A finished token task passes the token to the fragment's view model. When
 * the AppLovin SDK finishes starting up, it records whether the user is in a GDPR area and then
 * starts the splash flow.
 */
package com.welrovex.novelvideos.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.ext.findNavControllerByFragment
import com.welrovex.novelvideos.app.ext.navigateAction
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.viewmodel.MainFragmentViewModel01
import player.PlayerControlListener
import com.welrovex.novelvideos.app.view.banner.XBanner

class MainFragmentCallbacks(
    private val fragment: MainFragment01
) : BottomNavigationView.OnNavigationItemSelectedListener,
    OnCompleteListener<String>,
    AppLovinSdk.SdkInitializationListener,
    PlayerControlListener, XBanner.OnItemClickListener {

    // The pictures on the guide-pay banner lead nowhere.
    override fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int) {
    }

    /**
     * Opens the web fragment with the url and picks the title from it: a url containing "charge"
     * gets the automatic-renewal title, and any other url gets the membership-service title. A
     * null url also gets the membership-service title, because the safe call gives null and null
     * == true is false.
     */
    override fun openWebPage(url: String?) {
        fragment.apply {
            navigateAction(findNavControllerByFragment(this), R.id.action_to_webFragment, Bundle().apply {
                putString("url", url)
                if(url?.contains("charge")==true){
                    putString("title",resources.getString(R.string.splash_sub_automatic_renewal))
                }else{
                    putString("title",resources.getString(R.string.splash_sub_membership_service))
                }
            })

        }
    }

    /**
     * Only a successful task is used. The token is logged and pushed only while the fragment is
     * added, because getString needs an attached fragment. The cast means the fragment's viewModel
     * must be a MainFragmentViewModel01.
     */
    override fun onComplete(task: Task<String>) {
        fragment.apply {
            if (task.isSuccessful) {
                val token = task.result as String
                if (this.isAdded) {
                    val msg = getString(R.string.msg_token_fmt, token)
                    Log.e("initFireBase", msg)
                    //推送Token
                    (viewModel as MainFragmentViewModel01).pushFirebaseToken(token)
                }
            }

        }
    }

    /**
     * Returning true for the four known ids lets BottomNavigationView show the item as selected.
     * Any other id returns false, so the current selection stays as it is.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        this.fragment.apply {
            when (item.itemId) {
                R.id.home -> {
                    loginTipDialog?.popupStatus
                    updateUnreadBadge(0)
                    currentPage = 0
                    EventTracker.trackEvent(
                        "a_MainPage_Show", "8nv5qb"
                    )

                    // Passing false to setCurrentItem jumps to the page without a scroll
                    // animation.
                    mBinding.mainViewPager.setCurrentItem(0, false)
                }
                R.id.find -> {
                    loginTipDialog?.popupStatus
                    updateUnreadBadge(1)
                    currentPage = 1

                    // canNavigate is cleared first and set again only while hasShowVideoFlag is
                    // false. So on the first visit to this tab, before any video, canNavigate ends
                    // up true and hasShowVideo is saved as true. MainFragmentTask later loads that
                    // saved value back into hasShowVideoFlag.
                    NetworkConfig.canNavigate.set(false)
                    if (!NetworkConfig.hasShowVideoFlag.get()) {
                        NetworkConfig.canNavigate.set(true)
                        DynamicHolder.getInstance().saveBoolean("hasShowVideo", true)
                    }

                    mBinding.mainViewPager.setCurrentItem(1, false)
                }

                R.id.gift -> {
                    loginTipDialog?.popupStatus
                    updateUnreadBadge(2)
                    // The reward-tab event fires only when the user moves here from another tab,
                    // not when this tab is tapped again.
                    if (currentPage != 2) {
                        EventTracker.trackEvent(
                            "a_MainPage_RewardTab_Click", "hh9dgt"
                        )
                    }

                    currentPage = 2

                    NetworkConfig.canNavigate.set(false)
                    if (!NetworkConfig.hasShowVideoFlag.get()) {
                        NetworkConfig.canNavigate.set(true)
                        DynamicHolder.getInstance().saveBoolean("hasShowVideo", true)
                    }

                    mBinding.mainViewPager.setCurrentItem(2, false)
                }

                R.id.my -> {
                    loginTipDialog?.popupStatus
                    updateUnreadBadge(3)
                    // The red dot is cleared only when the stored red_dot_is_showing flag and the
                    // dot's visible state agree. The same step marks the dot as shown for today
                    // and opens the login tip dialog with source "me".
                    synchronized(this@apply) {

                        val redDotStatus =
                            DynamicHolder.getInstance().getPrimary().getBoolean("red_dot_is_showing", false)
                        val redDotAction = redDotView?.visibility == View.VISIBLE
                        if (redDotStatus && redDotAction) {
                            DynamicHolder.getInstance().saveBoolean("today_has_show_red_dot", true)
                            DynamicHolder.getInstance().saveBoolean("red_dot_is_showing", false)
                            redDotView?.visibility = View.GONE

                            this@apply.source = "me"
                            showTipLoginDialog(
                                this@apply.source
                            )
                        }
                    }

                    currentPage = 3

                    NetworkConfig.canNavigate.set(false)
                    if (!NetworkConfig.hasShowVideoFlag.get()) {
                        NetworkConfig.canNavigate.set(true)
                        DynamicHolder.getInstance().saveBoolean("hasShowVideo", true)
                    }

                    mBinding.mainViewPager.setCurrentItem(3, false)
                }

                else -> return false
            }
        }
        return true
    }

    /**
     * A GDPR geography sets isGdprArea to true, and every other geography, including unknown, sets
     * it to false. initSplash runs in both cases, so the splash flow always starts after SDK
     * initialisation. If ConsDataManager.getInstance() returns null, no flag is written but the
     * splash still starts.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        this.fragment.apply {
            Log.e("flowWithId", "初始化完成")
            when (configuration.consentFlowUserGeography) {
                AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR -> {
                    Log.e("flowWithId", "gdpr地区")
                    ConsDataManager.getInstance()?.isGdprArea = true
                    if (configuration.consentDialogState == configuration.consentDialogState) {
                        Log.e("flowWithId", "同意")
                    }
                }
                else -> {
                    ConsDataManager.getInstance()?.isGdprArea = false
                }
            }
            initSplash()
        }
    }

}
