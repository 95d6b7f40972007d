package com.welrovex.novelvideos.ui.fragment.home

import androidx.core.os.bundleOf
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.serverUser
import com.welrovex.novelvideos.AppTestEnv.settle
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import org.junit.After
import org.junit.Assert.assertEquals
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
    }

    @Test
    fun signingInForTheDayAddsTheDaysCoinsOnce() {
        val main = waitForFragment<MainFragment01>(launchApp())
        AppTestEnv.tapTab(main, R.id.gift)
        val gift = AppTestEnv.waitForPage<TabGiftFragment>(main)
        val signButton = gift.mBinding.tvSignImmiditly
        waitUntil("sign-in button") { signButton.isShown }

        signButton.performClick()
        waitUntil("day 1 coins (WechatPay/userAbroadSign)") { serverUser().gold == 15 }

        settle(1000) // past the tap filter
        signButton.performClick()
        settle(1000)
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
        verify.mBinding.edtCode.setText(if (code == "000000") "111111" else "000000")
        verify.mBinding.tvVerify.performClick()
        waitUntil("wrong code refused") { AppTestEnv.latestToastText() != null }
        assertEquals(verify.getString(R.string.please_enter_a_valid_verification_code), AppTestEnv.latestToastText())
        assertEquals(R.id.verifyEmailFragment, nav(activity).currentDestination!!.id)
        assertEquals(0, serverUser().gold)

        settle(1000)
        verify.mBinding.edtCode.setText(code)
        verify.mBinding.tvVerify.performClick()
        waitUntil("back on the main page") { nav(activity).currentDestination?.id == R.id.mainfragment }
        assertEquals(30, serverUser().gold) // the bind-e-mail task's coins
    }
}
