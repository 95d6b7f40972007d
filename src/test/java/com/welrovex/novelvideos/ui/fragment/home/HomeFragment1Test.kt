package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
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

/** The Home tab's cards open the player (action_to_playerFragment) with the drama's vid. */
@RunWith(RobolectricTestRunner::class)
class HomeFragment1Test {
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
    fun aCardOpensThePlayerWithItsVid() {
        val activity = launchApp()
        val main = waitForFragment<MainFragment01>(activity)
        val home = AppTestEnv.waitForPage<HomeFragment1>(main)
        // a first open: the gender page comes first, and leaving it shows the main page (the feed loads)
        waitUntil("gender page") { main.mBinding.sexChooseBinding.rootLayout.visibility == View.VISIBLE }
        main.mBinding.sexChooseBinding.tvSkip.performClick()
        // "Heir of the Storm" (v1005) is a card of the hot and vertical sections, not a banner
        waitUntil("home feed") { home.homeRecyclerAdapter.data.size > 1 }
        // the cards are below the banner: scroll down to the card as a finger would
        waitUntil("home card shown") {
            AppTestEnv.shownTexts(home.requireView()).contains("Heir of the Storm").also { if (!it) home.mBinding.crv.scrollBy(0, 200) }
        }

        AppTestEnv.tapText(home.requireView(), "Heir of the Storm")

        waitUntil("player destination") { nav(activity).currentDestination?.id == R.id.playerFragment }
        assertEquals("v1005", nav(activity).currentBackStackEntry!!.arguments!!.getString("vid"))
    }
}
