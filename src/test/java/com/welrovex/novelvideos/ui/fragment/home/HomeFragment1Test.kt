package com.welrovex.novelvideos.ui.fragment.home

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
        // "Heir of the Storm" (v1005) is a card of the hot and vertical sections, not a banner
        waitUntil("home cards shown") { AppTestEnv.shownTexts(home.requireView()).contains("Heir of the Storm") }

        AppTestEnv.tapText(home.requireView(), "Heir of the Storm")

        waitUntil("player destination") { nav(activity).currentDestination?.id == R.id.playerFragment }
        assertEquals("v1005", nav(activity).currentBackStackEntry!!.arguments!!.getString("vid"))
    }
}
