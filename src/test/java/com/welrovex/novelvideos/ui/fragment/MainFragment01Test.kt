package com.welrovex.novelvideos.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.call
import com.welrovex.novelvideos.AppTestEnv.findView
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.BannerDyUiDelegate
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
    fun startReachesHomeTabWithTheServersBannersAndSections() {
        val main = waitForFragment<MainFragment01>(launchApp())
        // a first open passes the gender page first: the home feed loads once it is left
        waitUntil("gender page on first open") { main.mBinding.sexChooseBinding.rootLayout.visibility == View.VISIBLE }
        main.mBinding.sexChooseBinding.tvSkip.performClick()
        val home = AppTestEnv.waitForPage<HomeFragment1>(main)

        waitUntil("home feed from HomeCube/getVideoFlow") {
            home.homeRecyclerAdapter.data.isNotEmpty() &&
                AppTestEnv.shownTexts(home.requireView()).contains("Trending now")
        }
        val banners = home.homeRecyclerAdapter.data.filterIsInstance<BannerDyUiDelegate>().first().getBannerList()!!
        assertEquals(listOf("v1002", "v1001", "v1003"), banners.map { it.vid })
        assertEquals(0, findView<ViewPager2>(main.requireView())!!.currentItem)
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

    @Test
    fun aDeepLinkWithAVidOpensThePlayer() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("videoapp://deeplink/?fullpath=theater_play&vid=v1003&id=1"))
        val activity = AppTestEnv.launchMain(link)
        val main = waitForFragment<MainFragment01>(activity)
        // a first open keeps the link until the gender page is left
        waitUntil("gender page on first open") { main.mBinding.sexChooseBinding.rootLayout.visibility == View.VISIBLE }
        main.mBinding.sexChooseBinding.tvSkip.performClick()

        waitUntil("player opened from the deep link", 15000) {
            AppTestEnv.nav(activity).currentDestination?.id == R.id.playerFragment
        }
        assertEquals("v1003", AppTestEnv.nav(activity).currentBackStackEntry!!.arguments!!.getString("vid"))
        // the player asked the server for that episode (VideoCenter/getVideoDramaSite records it as watched)
        waitUntil("episode requested") {
            call { getVideoHistory(mapOf("page" to "1", "pageSize" to "10")) }.data.list!!.any { it.vid == "v1003" }
        }
    }
}
