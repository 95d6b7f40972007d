/*
 * Drives the Explore tab end to end under Robolectric. The test launches the app against the test
 * server, taps the tab, and waits for the page's episode list, the first clip's title and the
 * player hand-off before it acts. It then likes the first row and checks the like on the list's
 * data. Next it calls the view's completion callback directly and reads the navigation back stack
 * for the player destination and its arguments. The server is started once per class, each test
 * gets a new user, and the app is closed after each test.
 */
package com.welrovex.novelvideos.ui.fragment.find

import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.adapter.FindNewsVideoAdapter1
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Explore tab: Discovery/browserSelection clips, and the end of a clip opening its drama. */
@RunWith(RobolectricTestRunner::class)
class FindVerFragmentTest {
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
    fun theTabListsTheServersClipsAndAClipsEndOpensItsDrama() {
        val activity = launchApp()
        val main = waitForFragment<MainFragment01>(activity)
        AppTestEnv.tapTab(main, R.id.find)
        val find = AppTestEnv.waitForPage<FindVerFragment>(main)

        waitUntil("clips listed") { find.episodes.size == 6 }
        // The server's order is kept as given, with v1002 both first and last, so the list is
        // neither de-duplicated nor sorted.
        assertEquals(listOf("v1002", "v1001", "v1003", "v1004", "v1005", "v1002"), find.episodes.map { it.vid })
        waitUntil("first clip shown") { AppTestEnv.shownTexts(find.requireView()).any { it.contains("Contract Bride") } }
        waitUntil("first clip handed to the player") { find.videoView != null && find.currentPosition == 0 }

        // a like is kept on the clip, so its page shows it when bound again
        val rows = find.recyclerView!!
        // Each row's ViewHolder is read from its child view's tag, and the one bound to adapter
        // position 0 is the first clip. A holder further down may not be laid out, so only
        // attached children are searched.
        val holder = (0 until rows.childCount).map { rows.getChildAt(it).tag as FindNewsVideoAdapter1.ViewHolder }
            .first { it.bindPosition == 0 }
        holder.loveLayout.performClick()
        // The like is checked on the episode data rather than on the view, since that data is what
        // a rebound page reads.
        waitUntil("like kept on the clip") { find.episodes[0].praiseStatus == "1" }

        // the player engine reports the clip's end to the view, as it does when playback completes
        find.videoView!!.onCompletion()

        waitUntil("player opened") { nav(activity).currentDestination?.id == R.id.playerFragment1 }
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals("v1002", args.getString("vid"))
        assertEquals("find", args.getString("find"))
    }
}
