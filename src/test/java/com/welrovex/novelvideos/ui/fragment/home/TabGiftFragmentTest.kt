/*
 * Exercises the Rewards tab's coin-paying paths against the test server: daily sign-in, the
 * watch-time and rewarded-ad tasks, e-mail binding, and the gift page opened from Home. Each test
 * launches the app and reaches the page through the tab bar or the navigation controller. It taps
 * views directly and waits on serverUser().gold, so every payment is checked on the server's side.
 * Repeat taps are spaced with settle(1000) to pass the app's tap filter, so a second tap reaches
 * the code and an unchanged balance shows the server paid once. The rewarded-ad state is reset
 * after each test and the app is closed.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import ad.AdLoader
import com.welrovex.adstub.RewardedAdStandIn
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.serverUser
import com.welrovex.novelvideos.AppTestEnv.settle
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The Rewards tab: the daily sign-in, and e-mail binding (Mail/send, Mail/bind) opened from it. */
@RunWith(RobolectricTestRunner::class)
class TabGiftFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }
    }

    @Before
    fun user() {
        AppTestEnv.newUser()
    }

    @After
    fun close() {
        AppTestEnv.closeApp()
        // Ads filled by one test are cleared so they cannot be served in the next.
        RewardedAdStandIn.reset()
    }

    /** The button (ll_pro) of the task row [iden] on the Rewards tab, once the list shows it. */
    private fun taskButton(gift: TabGiftFragment, iden: String): View {
        // The row is looked up again on each poll. indexOfFirst gives -1 until the list holds the
        // task, and the holder is null while the row is not laid out, so the loop ends only once
        // the button exists.
        var button: View? = null
        waitUntil("task row $iden") {
            val row = gift.taskAdapter.data.indexOfFirst { it.iden == iden }
            button = gift.mBinding.taskRecycler.findViewHolderForAdapterPosition(row)?.itemView?.findViewById(R.id.ll_pro)
            button != null
        }
        return button!!
    }

    @Test
    fun signingInForTheDayAddsTheDaysCoinsOnce() {
        val main = waitForFragment<MainFragment01>(launchApp())
        AppTestEnv.tapTab(main, R.id.gift)
        val gift = AppTestEnv.waitForPage<TabGiftFragment>(main)
        val signButton = gift.mBinding.tvSignImmiditly
        waitUntil("sign-in button") { signButton.isShown }

        signButton.performClick()
        // Day one pays 15 coins here, starting from a new user's zero balance.
        waitUntil("day 1 coins (WechatPay/userAbroadSign)") { serverUser().gold == 15 }

        settle(1000) // past the tap filter
        signButton.performClick()
        settle(1000)
        // Still 15 after a second tap past the filter, so the day's coins were paid only once.
        assertEquals(15, serverUser().gold)
    }

    @Test
    fun emailBindingWithTheServersCodeSucceedsAndAWrongCodeFails() {
        val email = "reader@example.com"
        val activity = launchApp()
        waitForFragment<MainFragment01>(activity)
        // as FragmentClickListener's tab branch for TASK_MAIL_BIND opens it (the task list's buttons
        // themselves register no child-click ids, so no tap reaches that listener)
        nav(activity).navigate(R.id.action_to_bindEmailFragment, bundleOf("from" to "tab_gift"))
        val bind = waitForFragment<BindEmailFragment>(activity)
        bind.mBinding.edtEmail.setText(email)
        bind.mBinding.tvSubmit.performClick()

        val verify = waitForFragment<VerifyEmailFragment>(activity)
        waitUntil("code sent (Mail/send)") { AppTestEnv.server.lastMailCode(email) != null }
        val code = AppTestEnv.server.lastMailCode(email)!!

        ShadowToast.reset()
        // The wrong code is whichever of two fixed strings differs from the server's, so it can
        // never match by chance.
        verify.mBinding.edtCode.setText(if (code == "000000") "111111" else "000000")
        verify.mBinding.tvVerify.performClick()
        waitUntil("wrong code refused") { AppTestEnv.latestToastText() != null }
        assertEquals(verify.getString(R.string.please_enter_a_valid_verification_code), AppTestEnv.latestToastText())
        assertEquals(R.id.verifyEmailFragment, nav(activity).currentDestination!!.id)
        // A refused code pays nothing and leaves the user on the verify page.
        assertEquals(0, serverUser().gold)

        settle(1000)
        verify.mBinding.edtCode.setText(code)
        verify.mBinding.tvVerify.performClick()
        waitUntil("back on the main page") { nav(activity).currentDestination?.id == R.id.mainfragment }
        assertEquals(30, serverUser().gold) // the bind-e-mail task's coins

        // within the code's minute the page counts down again, and a typed address leaves Submit off
        nav(activity).navigate(R.id.action_to_bindEmailFragment, bundleOf("from" to "tab_gift"))
        val again = waitForFragment<BindEmailFragment>(activity)
        again.mBinding.edtEmail.setText(email)
        assertFalse(again.mBinding.tvSubmit.isEnabled)
    }

    @Test
    fun aReachedWatchTierPaysItsCoinsOnce() {
        // the user watched five minutes earlier today (the first tier of the watch task)
        DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "open_time")
        // Today's open time plus 300 seconds of watch time makes the first tier due, so the row
        // shows the receive label before any tap.
        DynamicHolder.getInstance().saveLong(300, "constatTaskTime")
        val main = waitForFragment<MainFragment01>(launchApp())
        AppTestEnv.tapTab(main, R.id.gift)
        val gift = AppTestEnv.waitForPage<TabGiftFragment>(main)
        val claim = taskButton(gift, "TASK_WATCH_VIDEO")
        assertEquals(gift.getString(R.string.fragment_gift_receive), claim.findViewById<TextView>(R.id.tv_tip).text.toString())

        claim.performClick()
        // After the first tier pays its 10 coins, the row turns back to the go label, and a later
        // tap pays nothing more.
        waitUntil("first tier's coins (TaskCenter/completeTask)") { serverUser().gold == 10 }
        waitUntil("the next tier is still to watch") {
            taskButton(gift, "TASK_WATCH_VIDEO").findViewById<TextView>(R.id.tv_tip).text.toString() == gift.getString(R.string.go)
        }
        settle(1000)
        taskButton(gift, "TASK_WATCH_VIDEO").performClick()
        settle(1000)
        assertEquals(10, serverUser().gold)
    }

    @Test
    fun aRewardedAdWatchedToItsEndCompletesItsTaskAndOneClosedEarlyDoesNot() {
        // The ad unit id is set before launch, and two ads are made available, one for each
        // attempt below.
        AdLoader.rewardedAdUnitId = "rewarded-gift"
        RewardedAdStandIn.fill(2)
        val main = waitForFragment<MainFragment01>(launchApp())
        AppTestEnv.tapTab(main, R.id.gift)
        val gift = AppTestEnv.waitForPage<TabGiftFragment>(main)

        taskButton(gift, "TASK_WATCH_REWARDS_AD").performClick()
        // closeEarly fails until an ad is up, so runCatching turns it into a poll that ends once
        // the ad has been shown and dismissed.
        waitUntil("ad shown, then closed early") { runCatching { RewardedAdStandIn.closeEarly() }.isSuccess }
        waitUntil("no-reward message") { AppTestEnv.latestToastText() == gift.getString(R.string.fragment_gift_cannot_get_rewards_tip) }
        assertEquals(0, serverUser().gold)

        settle(1000)
        taskButton(gift, "TASK_WATCH_REWARDS_AD").performClick()
        waitUntil("ad shown, then watched to its end") { runCatching { RewardedAdStandIn.watchToEnd() }.isSuccess }
        waitUntil("ad task's coins (TaskCenter/completeTask)") { serverUser().gold == 10 }
    }

    @Test
    fun theGiftPageOpenedFromHomeListsTheTasksAndSignsInForTheDay() {
        val activity = launchApp()
        val main = waitForFragment<MainFragment01>(activity)
        // a first open may put the default drama's player on top; the user goes back to the tabs
        settle(1500)
        // popBackStack with inclusive false returns to mainfragment and keeps it, dropping any
        // player opened on first launch.
        if (nav(activity).currentDestination?.id != R.id.mainfragment) nav(activity).popBackStack(R.id.mainfragment, false)
        // the home gift icon answers once the sign-in days are known (loaded with the user info at start)
        waitUntil("sign-in days loaded") { com.welrovex.novelvideos.data.manager.UserInfoManager.getUserSignInfo() != null }
        val home = AppTestEnv.waitForPage<HomeFragment1>(main)
        settle(1000)
        home.mBinding.imgGift.performClick()

        val gift = waitForFragment<GiftFragment>(activity)
        // GiftFragment is a page of its own, separate from the tab's TabGiftFragment, with its own
        // task adapter and sign-in button.
        waitUntil("the server's tasks listed (TaskCenter/browser)") { gift.taskAdapter.data.any { it.iden == "TASK_WATCH_VIDEO" } }
        gift.mBinding.tvSignImmediately.performClick()
        waitUntil("day 1 coins (WechatPay/userAbroadSign)") { serverUser().gold == 15 }
    }
}
