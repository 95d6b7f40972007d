/*
 * Tests run under Robolectric against the server that AppTestEnv starts once for the class. Before
 * each test a fresh user is made, MainActivity is launched, and the app is brought back to the
 * main tabs. Signing in goes from the Me tab's avatar to LoginFragment and its Facebook row, and
 * AppTestEnv answers the sign-in with an account the test names. Success is judged by the stored
 * "hasLogin" flag, the navigation destination, the server's copy of the user and the texts shown.
 * Signing out and deleting the account go through SettingFragment dialogs whose buttons stay
 * disabled until a countdown ends.
 */
package com.welrovex.novelvideos.ui.fragment.my.login

import android.content.SharedPreferences
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.serverUser
import com.welrovex.novelvideos.AppTestEnv.settle
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import com.welrovex.novelvideos.ui.fragment.my.My01Fragment
import com.welrovex.novelvideos.ui.fragment.my.SettingFragment
import com.welrovex.novelvideos.ui.fragment.my.SexChooseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing in from the Me tab with Facebook (the test answers in place of the Facebook app's sign-in
 * screen, with an account of its own), signing out in the settings, and the gender setting.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once for all tests in the class; per-test state comes from newUser in start
            // instead.
            AppTestEnv.start()
        }
    }

    /**
     * Set in start before every test, so it is always initialised when a test body runs.
     */
    private lateinit var activity: MainActivity
    /**
     * Kept so that meTab can tap the bottom tabs of this same instance of the main fragment.
     */
    private lateinit var main: MainFragment01

    @Before
    fun start() {
        // The user is created before the launch, so the app opens its session as this new guest.
        AppTestEnv.newUser()
        activity = launchApp()
        main = waitForFragment(activity)
        // a first open may put the default drama's player on top; the user goes back to the tabs
        settle(1500)
        // With inclusive set to false, mainfragment itself stays on the stack; the pop runs only
        // when something else is on top.
        if (nav(activity).currentDestination?.id != R.id.mainfragment) nav(activity).popBackStack(R.id.mainfragment, false)
    }

    @After
    fun close() {
        // Each test launches its own activity in start, so it is closed after every test,
        // including failed ones.
        AppTestEnv.closeApp()
    }

    /**
     * A missing key reads as false, so a fresh install counts as signed out.
     */
    private fun hasLogin() = (DynamicHolder.getInstance().primary as SharedPreferences).getBoolean("hasLogin", false)

    /**
     * Both this method and signInWithFacebook depend on main, so start must already have run.
     */
    private fun meTab(): My01Fragment {
        AppTestEnv.tapTab(main, R.id.my)
        // The page type My01Fragment is inferred from this method's return type.
        return AppTestEnv.waitForPage(main)
    }

    /** Taps the avatar, then Facebook, and answers the sign-in screen with the account [userId]. */
    private fun signInWithFacebook(me: My01Fragment, userId: String) {
        me.mBinding.ivAvatar.performClick()
        val login = waitForFragment<LoginFragment>(activity)
        login.mBinding.cltFb.performClick()
        AppTestEnv.answerFacebookSignIn(activity, userId)
        // Both conditions are checked in the same poll, because the flag alone does not show that
        // LoginFragment has been left.
        waitUntil("signed in and back on the tabs") { hasLogin() && nav(activity).currentDestination?.id == R.id.mainfragment }
    }

    @Test
    fun signingInShowsTheServersNameAndCoinsOnTheMeTab() {
        val me = meTab()
        // Waiting for the guest subtitle gives a known starting state, so the later name check can
        // only pass after the sign-in.
        waitUntil("user info loaded and shown as a guest") {
            UserInfoManager.userInfo != null && me.mBinding.tvSubtitle.text.toString() == me.getString(R.string.fragment_my_nick_tip)
        }

        signInWithFacebook(me, "fb-reader-1")
        val user = serverUser()
        // Checks the platform value the server recorded for this sign-in path.
        assertEquals("4", user.last_login_platform)
        assertEquals(50, user.gold) // the first sign-in task's coins
        waitUntil("name and balance shown") {
            // The balance line is the fragment_my_balance text followed directly by the number,
            // here 50 to match the server's gold.
            me.mBinding.tvSubtitle.text.toString() == user.nickName &&
                me.mBinding.tvId.text.toString() == me.getString(R.string.fragment_my_balance) + "50"
        }
    }

    @Test
    fun signingOutClearsTheSession() {
        signInWithFacebook(meTab(), "fb-reader-2")
        // The token and account id are taken before signing out so that both can be compared
        // afterwards.
        val signedIn = UserInfoManager.getToken()
        val account = serverUser().userId

        nav(activity).navigate(R.id.action_to_settingFragment)
        val settings = waitForFragment<SettingFragment>(activity)
        settings.mBinding.cltDc.performClick()
        // The dialog exists before its view does, so the wait is on the view being created.
        waitUntil("sign-out dialog") { settings.logoutDialog?.view != null }
        val button = settings.logoutDialog!!.requireView().findViewById<android.view.View>(R.id.login_out)
        // The timeout is raised to 6000 ms because the button is disabled until its countdown
        // ends.
        waitUntil("sign-out button counts down", 6000) { button.isEnabled }
        button.performClick()

        waitUntil("signed out (OAuth/logout) and back on the tabs") { nav(activity).currentDestination?.id == R.id.mainfragment }
        assertFalse(hasLogin())
        // A new token after signing out shows that the old session was not kept.
        assertNotEquals(signedIn, UserInfoManager.getToken())
        // the app goes on as a new guest, without the account's coins
        assertNotEquals(account, serverUser().userId)
        // The new guest starts at 0 coins; the 50 coins stay with the signed-in account.
        assertEquals(0, serverUser().gold)
    }

    @Test
    fun deletingTheAccountTakesTheAgreementAndThenRemovesIt() {
        signInWithFacebook(meTab(), "fb-reader-3")
        val account = serverUser().userId

        nav(activity).navigate(R.id.action_to_settingFragment)
        val settings = waitForFragment<SettingFragment>(activity)
        settings.mBinding.cltZx.performClick()
        // As with signing out, the test waits for the dialog's view and for its delete button to
        // become enabled.
        waitUntil("delete-account dialog") { settings.logoffDialog?.view != null }
        val dialog = settings.logoffDialog!!.requireView()
        val delete = dialog.findViewById<android.view.View>(R.id.lv_delete)
        waitUntil("delete button counts down", 6000) { delete.isEnabled }

        // without the agreement ticked nothing is deleted
        delete.performClick()
        settle(1000)
        // The same user id on the server shows that nothing was removed.
        assertEquals(account, serverUser().userId)

        dialog.findViewById<android.view.View>(R.id.llt_agree).performClick()
        // Without this pause, the second tap on delete could fall within the tap filter's window
        // and be ignored.
        settle(1000) // past the tap filter
        delete.performClick()
        waitUntil("account deleted (OAuth/revoke) and back on the tabs") { nav(activity).currentDestination?.id == R.id.mainfragment }
        assertFalse(hasLogin())
        // After the deletion the app runs as a different user.
        assertNotEquals(account, serverUser().userId)
    }

    @Test
    fun aChangedGenderIsSaved() {
        // Opening the Me tab and waiting for userInfo makes sure a profile is loaded before the
        // gender is changed.
        meTab()
        waitUntil("user info loaded") { UserInfoManager.userInfo != null }
        nav(activity).navigate(R.id.action_to_settingFragment)
        waitForFragment<SettingFragment>(activity).mBinding.cltGender.performClick()
        val sex = waitForFragment<SexChooseFragment>(activity)
        sex.mBinding.llFemale.performClick()
        // The test expects the server to store "2" after the female row is tapped.
        waitUntil("gender saved (User/save_info)") { serverUser().gender == "2" }
        // The saved choice shows as a disabled row, while the other option stays enabled.
        waitUntil("female shown as the saved choice") { !sex.mBinding.llFemale.isEnabled && sex.mBinding.llMale.isEnabled }
    }
}
