package com.welrovex.novelvideos.ui.fragment.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.idle
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.settle
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.view.dialog.ChristmasDialog
import com.welrovex.novelvideos.app.view.dialog.EvaluateDialog
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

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

    /** Scrolls the home feed down to the "Heir of the Storm" card as a finger would, and taps it. */
    private fun openHeirOfTheStorm(activity: MainActivity, home: HomeFragment1) {
        waitUntil("home feed") { home.homeRecyclerAdapter.data.size > 1 }
        // the cards are below the banner
        waitUntil("home card shown") {
            AppTestEnv.shownTexts(home.requireView()).contains("Heir of the Storm").also { if (!it) home.mBinding.crv.scrollBy(0, 200) }
        }
        AppTestEnv.tapText(home.requireView(), "Heir of the Storm")
        waitUntil("player destination") { nav(activity).currentDestination?.id == R.id.playerFragment }
    }

    @Test
    fun aCardOpensThePlayerWithItsVid() {
        val activity = launchApp()
        val main = waitForFragment<MainFragment01>(activity)
        val home = AppTestEnv.waitForPage<HomeFragment1>(main)
        AppTestEnv.skipGenderPage(main)
        // "Heir of the Storm" (v1005) is a card of the hot and vertical sections, not a banner
        openHeirOfTheStorm(activity, home)
        assertEquals("v1005", nav(activity).currentBackStackEntry!!.arguments!!.getString("vid"))
    }

    @Test
    fun aReaderOfThreeDaysIsAskedToRateAndFiveStarsAskTheStoreForItsReview() {
        AppTestEnv.server.setFlag("abtest", "can_pop_vote_win", 1)
        try {
            // the app was installed two days ago (its third day of use)
            val installed = java.time.LocalDate.now().minusDays(2).toString()
            DynamicHolder.getInstance().putString("install_day_format", installed)
            val activity = launchApp()
            val main = waitForFragment<MainFragment01>(activity)
            val home = AppTestEnv.waitForPage<HomeFragment1>(main)
            AppTestEnv.skipGenderPage(main)
            // the prompt comes when the reader is back on the home page from a drama
            openHeirOfTheStorm(activity, home)
            settle(1000)
            nav(activity).popBackStack()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            waitUntil("rating prompt over the home page") { AppTestEnv.findView<EvaluateDialog>(content) != null }
            val prompt = AppTestEnv.findView<EvaluateDialog>(content)!!
            assertTrue(DynamicHolder.getInstance().sharedPreferences.getBoolean("has_show_evaluate_dialog", false))
            settle(2000) // the stars light up one after another first
            val stars = prompt.findViewById<RecyclerView>(R.id.recyclerView)
            stars.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
            prompt.findViewById<View>(R.id.tv_submit).performClick()
            idle()

            // five stars: the app asks Play's in-app review for its flow (here, with no Play Store on the
            // device, the library's request ends there, as it does on such a phone)
            val review = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
            assertTrue(review.toString(), review.any { it.endsWith("requestInAppReview (com.welrovex.novelvideos)") })
            assertTrue(AppTestEnv.findView<EvaluateDialog>(content) == null)
        } finally {
            AppTestEnv.server.setFlag("abtest", "can_pop_vote_win", 0)
        }
    }

    @Test
    fun leavingALockedEpisodeDuringChristmasOffersItsFreeCoinsOnce() {
        AppTestEnv.server.setFlag("christmas_2023", "switcher", true)
        try {
            val activity = launchApp()
            val main = waitForFragment<MainFragment01>(activity)
            AppTestEnv.skipGenderPage(main)
            // the first open plays the region's default drama; the reader goes back to the home page
            waitUntil("default drama", 15000) { nav(activity).currentDestination?.id == R.id.playerFragment }
            settle(1000)
            nav(activity).popBackStack()
            settle(1000)
            // a locked episode (30 coins, the reader has none), left without paying
            nav(activity).navigate(R.id.action_to_playerFragment, androidx.core.os.bundleOf("vid" to "v1001", "dramaNum" to "3", "location" to "hot"))
            val player = waitForFragment<com.welrovex.novelvideos.ui.fragment.play.PlayerFragment>(activity)
            waitUntil("episode 3 in the player") { AppTestEnv.shownTexts(player.requireView()).any { it.trim() == "EP.3" } }
            nav(activity).popBackStack()

            fun offer() = main.childFragmentManager.fragments.filterIsInstance<ChristmasDialog>().firstOrNull { it.view != null }
            waitUntil("Christmas offer over the home page") { offer() != null }
            val free = offer()!!.requireView().findViewById<View>(R.id.tv_01_buy)
            assertTrue(free.isEnabled)
            free.performClick()
            // Christmas/sendCoinBonus: the day's bonus once, then the button is greyed
            waitUntil("bonus coins") { AppTestEnv.serverUser().gold == 10 }
            waitUntil("free coins button greyed") { !free.isEnabled }
        } finally {
            AppTestEnv.server.setFlag("christmas_2023", "switcher", false)
        }
    }
}
