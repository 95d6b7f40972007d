package com.welrovex.novelvideos.ui.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.findView
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.fragment.home.HomeFragment1
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.welrovex.novelvideos.ui.fragment.my.My01Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start as a launch joins it: launcher TempActivity -> MainActivity -> the nav start
 * destination MainFragment01 with its splash, first-run gender page and four tabs, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MainFragment01Test {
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
    fun firstOpenShowsTheGenderChoiceAndGoesOn() {
        val main = waitForFragment<MainFragment01>(launchApp())
        val genderPage = main.mBinding.sexChooseBinding.rootLayout

        waitUntil("gender page on first open") { genderPage.visibility == View.VISIBLE }
        // the live page only goes on (subWork): the choice is not sent to User/save_info
        main.mBinding.sexChooseBinding.llMale.performClick()

        waitUntil("gender page left") { genderPage.visibility != View.VISIBLE }
        AppTestEnv.waitForPage<HomeFragment1>(main)
    }

    @Test
    fun bottomTabsSwitchThePages() {
        val main = waitForFragment<MainFragment01>(launchApp())
        val pager = findView<ViewPager2>(main.requireView())!!

        AppTestEnv.tapTab(main, R.id.gift)
        AppTestEnv.waitForPage<TabGiftFragment>(main)
        assertEquals(2, pager.currentItem)
        AppTestEnv.tapTab(main, R.id.my)
        AppTestEnv.waitForPage<My01Fragment>(main)
        assertEquals(3, pager.currentItem)
        assertTrue(AppTestEnv.pageOf<TabGiftFragment>(main)?.isResumed != true)
    }
}
