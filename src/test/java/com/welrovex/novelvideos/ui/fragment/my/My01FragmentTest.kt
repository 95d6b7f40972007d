/*
 * Covers the Me tab and the pages it opens: redeem codes, feedback, watch history, the about
 * page's privacy link and, under a Japanese locale, the careers page. Every test launches the app
 * in @Before and keeps the activity and main fragment in fields. Several tests first wait 1.5 s
 * and pop back to mainfragment, because a first launch can open a player above the tabs. Results
 * are checked through the server's balance, the latest toast, the navigation destination, a
 * WebView's last loaded URL or the clipboard.
 */
package com.welrovex.novelvideos.ui.fragment.my

import android.widget.EditText
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.call
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.latestToastText
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.serverUser
import com.welrovex.novelvideos.AppTestEnv.settle
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.dialog.RedeemDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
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
import org.robolectric.shadows.ShadowToast

/** The Me tab and the pages it opens: redeem codes, feedback and the watch history. */
@RunWith(RobolectricTestRunner::class)
class My01FragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var main: MainFragment01

    /**
     * Each test starts from a new user and a launched app with the main fragment up, so tests only
     * navigate from there.
     */
    @Before
    fun start() {
        AppTestEnv.newUser()
        activity = launchApp()
        // The type argument is inferred from the field's declared type, MainFragment01.
        main = waitForFragment(activity)
    }

    /** Types [code] into the redeem dialog (opening it from the Me tab if it is not up) and sends it. */
    private fun redeem(me: My01Fragment, code: String) {
        // A local function, so each call re-queries the child fragments and sees a dialog that
        // appears or closes after a tap; only a dialog whose view exists counts.
        fun dialog() = me.childFragmentManager.fragments.filterIsInstance<RedeemDialog>().firstOrNull { it.view != null }
        // The dialog may still be open from an earlier redeem, so it is opened only when absent.
        if (dialog() == null) {
            me.mBinding.layoutVip.performClick()
            waitUntil("redeem dialog") { dialog() != null }
        }
        dialog()!!.requireView().findViewById<EditText>(R.id.edit)!!.setText(code)
        dialog()!!.requireView().findViewById<android.view.View>(R.id.duihuan_tv)!!.performClick()
    }

    @Test
    fun aUsedRedeemCodeShowsItsMessage() {
        AppTestEnv.tapTab(main, R.id.my)
        val me = AppTestEnv.waitForPage<My01Fragment>(main)
        waitUntil("user info loaded") { UserInfoManager.userInfo != null }

        redeem(me, "ONCE50")
        // ONCE50 pays 50 coins on its first use.
        waitUntil("code redeemed (user/userKbCouponPrize)") { serverUser().gold == 50 }

        settle(1000) // past the tap filter
        // Toasts are cleared so the wait below sees only the one raised by the second redeem.
        ShadowToast.reset()
        redeem(me, "ONCE50")
        waitUntil("used-code message") { latestToastText() != null }
        assertEquals(me.getString(R.string.fragment_bg_net_error_redeem_Uesed), latestToastText())
        // A used code adds nothing to the balance.
        assertEquals(50, serverUser().gold)
    }

    @Test
    fun feedbackWithoutAnEmailIsRefusedAndAFilledOneReachesTheServer() {
        // a first open may put the default drama's player on top; the user goes back to the tabs
        settle(1500)
        if (nav(activity).currentDestination?.id != R.id.mainfragment) nav(activity).popBackStack(R.id.mainfragment, false)
        AppTestEnv.tapTab(main, R.id.my)
        val me = AppTestEnv.waitForPage<My01Fragment>(main)
        waitUntil("feedback types from User/get_info") { UserInfoManager.feedbackConf != null }
        me.mBinding.layoutHistory.performClick() // the feedback entry (clt_feedback)
        val feedback = waitForFragment<FeedbackFragment>(activity)
        feedback.mBinding.secondEditText.setText("Episode 3 stops after ten seconds.")

        ShadowToast.reset()
        feedback.mBinding.shapeTextView.performClick()
        waitUntil("refused without an e-mail") { latestToastText() != null }
        assertEquals(feedback.getString(R.string.fragment_feedback_email_for_follow_up), latestToastText())
        // The refusal keeps the user on the feedback page.
        assertEquals(R.id.feedbackFragment, nav(activity).currentDestination!!.id)

        settle(1000)
        feedback.mBinding.firstEditText.setText("reader@example.com")
        feedback.mBinding.shapeTextView.performClick()
        // the page is left only when User/add_feed_back answered success
        waitUntil("feedback sent and page left") { nav(activity).currentDestination?.id == R.id.mainfragment }
    }

    @Test
    fun theHistoryListsWhatWasWatched() {
        // the user watched two dramas (the play URL requests record them on the server)
        assertEquals("0", call { getVideoDramaSite(mapOf("id" to "1", "vid" to "v1002")) }.code)
        assertEquals("0", call { getVideoDramaSite(mapOf("id" to "2", "vid" to "v1004")) }.code)

        AppTestEnv.tapTab(main, R.id.my)
        AppTestEnv.waitForPage<My01Fragment>(main).mBinding.cardSetting.performClick() // the history entry (cdv_watch_history)
        val history = waitForFragment<HistoryRecordFragment>(activity)

        // An itemCount of exactly 2 shows that only the two recorded dramas came back.
        waitUntil("history listed (User/getVideoHistory)") { history.historyAdapter.itemCount == 2 }
        val names = history.historyAdapter.data.map { it.name }
        // Compared as a set, since the order of the two rows is not asserted.
        assertEquals(setOf("Second Chance Kitchen", "Contract Bride"), names.toSet())
        // the list's first row is on screen
        assertTrue(AppTestEnv.shownTexts(history.requireView()).contains(names[0]))
    }

    @Test
    fun theAboutPageOpensThePrivacyPolicy() {
        settle(1500)
        if (nav(activity).currentDestination?.id != R.id.mainfragment) nav(activity).popBackStack(R.id.mainfragment, false)
        AppTestEnv.tapTab(main, R.id.my)
        AppTestEnv.waitForPage<My01Fragment>(main).mBinding.layoutFeedback.performClick() // the about entry
        val about = waitForFragment<AboutFragment>(activity)
        settle(1000) // a reader's pause (navigation drops a second step within 500 ms)
        about.mBinding.tvPrivacy.performClick()

        val web = waitForFragment<WebFragment>(activity)
        val page = AppTestEnv.findView<android.webkit.WebView>(web.requireView())!!
        // shadowOf reads the URL the WebView was asked to load, since under Robolectric no page is
        // fetched.
        assertEquals(web.getString(R.string.URL_PRIVACY_POLICY), org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
        assertTrue(AppTestEnv.shownTexts(web.requireView()).contains(web.getString(R.string.fragment_about_privacy)))
    }

    /**
     * The ja-rJP qualifier runs this test under a Japanese locale, which is what makes the careers
     * entry visible.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ja-rJP")
    fun inJapaneseTheCareersPageCopiesItsAddress() {
        settle(1500)
        if (nav(activity).currentDestination?.id != R.id.mainfragment) nav(activity).popBackStack(R.id.mainfragment, false)
        AppTestEnv.tapTab(main, R.id.my)
        val me = AppTestEnv.waitForPage<My01Fragment>(main)
        assertTrue(me.mBinding.layoutInfo.isShown) // the careers entry, shown only for "ja"
        me.mBinding.layoutInfo.performClick()

        val hire = waitForFragment<HireFragment>(activity)
        hire.mBinding.hireText.performClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        // The tap puts the address on the primary clip, and only its first item is read.
        assertEquals("jobs@studio.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
