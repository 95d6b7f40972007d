/*
 * Launches the whole app in Robolectric against the server that AppTestEnv starts once for the
 * class, running newUser before each test and closeApp after each. The tests wait on visible state
 * with waitUntil, waitForFragment and waitForPage, and check both the screens reached and what the
 * server recorded. They cover the first-run gender choice, paging through the bottom tabs, deep
 * links into the player, the upgrade offer, the third-day sign-in prompt, the region's default
 * drama, and the splash VIP offer priced by StoreBillingClient.
 */
package com.welrovex.novelvideos.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welrovex.billingstub.StoreBillingClient
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.findView
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.app.view.dialog.TipLoginDialog
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.ui.fragment.home.HomeFragment1
import com.welrovex.novelvideos.ui.fragment.home.TabGiftFragment
import com.welrovex.novelvideos.ui.fragment.my.My01Fragment
import com.welrovex.novelvideos.ui.fragment.play.PlayerFragment
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
        // The gender page is an included layout in MainFragment01's own binding, so the waits
        // check its visibility rather than a fragment.
        val genderPage = main.mBinding.sexChooseBinding.rootLayout

        waitUntil("gender page on first open") { genderPage.visibility == View.VISIBLE }
        main.mBinding.sexChooseBinding.llFemale.performClick()

        // Tapping the female choice must reach the server as gender "2" before the page is hidden
        // and the home page shows.
        waitUntil("the choice saved (User/save_info)") { AppTestEnv.serverUser().gender == "2" }
        waitUntil("gender page left") { genderPage.visibility != View.VISIBLE }
        AppTestEnv.waitForPage<HomeFragment1>(main)
    }

    @Test
    fun bottomTabsSwitchThePages() {
        val main = waitForFragment<MainFragment01>(launchApp())
        val pager = findView<ViewPager2>(main.requireView())!!

        AppTestEnv.tapTab(main, R.id.gift)
        AppTestEnv.waitForPage<TabGiftFragment>(main)
        // Pager items follow the bottom bar: the gift tab is item 2 and the my tab is item 3.
        assertEquals(2, pager.currentItem)
        AppTestEnv.tapTab(main, R.id.my)
        AppTestEnv.waitForPage<My01Fragment>(main)
        assertEquals(3, pager.currentItem)
        // The comparison uses != true, so a gift page that is paused and one that is no longer
        // found both pass.
        assertTrue(AppTestEnv.pageOf<TabGiftFragment>(main)?.isResumed != true)
    }

    /**
     * The link's query carries the drama vid=v1004 and episode id=2, plus channel=gg and
     * pagefrom=share.
     */
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("videoapp://deeplink/?fullpath=theater_play&vid=v1004&id=2&channel=gg&pagefrom=share"))

    private fun linkedDramaInThePlayer(activity: com.welrovex.novelvideos.ui.activity.MainActivity) =
        waitUntil("the link's drama in the player", 15000) {
            val f = AppTestEnv.currentFragment(activity)
            f is PlayerFragment && f.arguments?.getString("vid") == "v1004" && f.arguments?.getString("dramaNum") == "2"
        }

    /** The app's first open (gender page skipped), then a new process: the user returns. */
    private fun openedOnceBefore() {
        // settle(1500) lets the first run's work finish before the app is closed.
        AppTestEnv.skipGenderPage(waitForFragment(launchApp()))
        AppTestEnv.settle(1500)
        AppTestEnv.closeApp()
        AppTestEnv.freshProcess()
    }

    @Test
    fun aDeepLinkWithAVidOpensItsDramaInThePlayer() {
        openedOnceBefore()

        // the system hands the link to MainActivity
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!
        assertEquals(com.welrovex.novelvideos.ui.activity.MainActivity::class.java.name, handler.activityInfo.name)
        linkedDramaInThePlayer(AppTestEnv.launchMain(link))
        // the link's campaign is saved for the user (User/save_user_campaign)
        val campaign = AppTestEnv.server.campaign(AppTestEnv.serverUser().userId!!)!!
        // The campaign name joins the link's channel=gg, vid=v1004 and num=2 with no separator,
        // with the link's id appearing as num.
        assertEquals(listOf("channel=ggvid=v1004num=2", "v1004"), listOf(campaign["campaign_name"], campaign["vid"]))
    }

    @Test
    fun aLinkThatOpensTheAppForTheFirstTimePlaysItsDramaRatherThanTheDefaultOne() {
        // There is no openedOnceBefore here: the link starts the very first open, so the gender
        // page must be skipped before the drama appears.
        val activity = AppTestEnv.launchMain(link)
        val main = waitForFragment<MainFragment01>(activity)
        AppTestEnv.skipGenderPage(main)
        linkedDramaInThePlayer(activity)
    }

    @Test
    fun aNewerVersionOnTheServerIsOffered() {
        // a process that has not asked yet (VideoCenter/getUpdateVersion answers 1.0.1; the app is 1.0)
        com.welrovex.novelvideos.app.network.NetworkConfig.updateChecked = false
        val main = waitForFragment<MainFragment01>(launchApp())
        // The offer counts once an UpgradeDialog is added to MainFragment01's parent fragment
        // manager.
        waitUntil("upgrade offered") {
            main.parentFragmentManager.fragments.any { it is com.welrovex.novelvideos.app.view.dialog.UpgradeDialog && it.isAdded }
        }
    }

    @Test
    fun aGuestOnTheThirdDayIsOfferedFacebookSignIn() {
        // the app was opened once before, two days ago, and the reader stayed a guest
        openedOnceBefore()
        // LocalDate.toString gives the ISO yyyy-MM-dd form, and two days back makes today the
        // install's third day.
        DynamicHolder.getInstance().putString("install_day_format", java.time.LocalDate.now().minusDays(2).toString())

        val activity = launchApp()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        waitUntil("sign-in prompt on opening") { findView<TipLoginDialog>(content) != null }
        findView<TipLoginDialog>(content)!!.findViewById<View>(R.id.clt_fb).performClick()
        AppTestEnv.answerFacebookSignIn(activity, "fb-reader-9")

        // The login is confirmed through the holder's hasLogin flag, and the server's record must
        // then show last_login_platform "4".
        waitUntil("signed in (OAuth/facebook)") { DynamicHolder.getInstance().sharedPreferences.getBoolean("hasLogin", false) }
        assertEquals("4", AppTestEnv.serverUser().last_login_platform)
    }

    @Test
    fun withNoLinkTheRegionsDefaultDramaIsOfferedAndPlaysAfterItsCountdown() {
        val activity = launchApp()
        val main = waitForFragment<MainFragment01>(activity)
        AppTestEnv.skipGenderPage(main)

        // no geo country: the DEFAULT entry of country_default_vid_list (Setting/getConfig)
        waitUntil("continue-watching prompt") {
            // The continue-watching prompt is a DeeplinkDialog added to the parent fragment
            // manager.
            main.parentFragmentManager.fragments.any { it is com.welrovex.novelvideos.app.view.dialog.DeeplinkDialog && it.isAdded }
        }
        waitUntil("the default drama in the player", 15000) {
            val f = AppTestEnv.currentFragment(activity)
            f is PlayerFragment && f.arguments?.getString("vid") == "v1001" && f.arguments?.getString("dramaNum") == "1"
        }
        AppTestEnv.settle(1000)
        AppTestEnv.nav(activity).popBackStack()
        AppTestEnv.settle(1000)
    }

    /**
     * Builds a Play Billing ProductDetails through its non-public String constructor, which takes
     * the product's JSON. Each one describes a single monthly subscription plan with one pricing
     * phase, its price given in micros, or millionths of the currency unit.
     */
    private fun subscription(id: String, price: String, micros: Long) =
        com.android.billingclient.api.ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
            isAccessible = true
            newInstance("""{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"",
            "subscriptionOfferDetails":[{"offerIdToken":"$id-offer","basePlanId":"$id","offerTags":[],
            "pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price",
            "billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}""")
        }

    @Test
    fun aFirstOpenWithTheSplashVipSwitchOnOffersThePlansAfterTheGenderPage() {
        // the server's config turns the splash's VIP offer on; the store prices the offer's plans
        AppTestEnv.server.setFlag("config.custom", "Is_Show_SplashVip", "1")
        StoreBillingClient.reset()
        // In micros, 5990000 is $5.99, 19990000 is $19.99 and 9990000 is $9.99, matching each
        // formattedPrice.
        StoreBillingClient.setProducts(listOf(subscription("vip_week", "$5.99", 5990000),
            subscription("vip_month", "$19.99", 19990000), subscription("vip_month_promo", "$9.99", 9990000)))
        // The server flag and the billing products outlast this test, because the server is shared
        // by the whole class, so finally switches the flag off and resets the store.
        try {
            // a new install: the app signs in as a new guest itself (User/init)
            AppTestEnv.freshProcess()
            UserInfoManager.saveToken("")
            val main = waitForFragment<MainFragment01>(launchApp())
            // The plans are ready once all three store products reach vipConfigList and
            // NetworkConfig.guidePayMode is 1.
            waitUntil("the offer's plans from the store") { main.vipConfigList?.size == 3 && NetworkConfig.guidePayMode == 1 }
            AppTestEnv.skipGenderPage(main)

            val offer = main.mBinding.subscribeBinding
            waitUntil("VIP offer after the gender page") { offer.rootLayout.visibility == View.VISIBLE }
            // Prices show in the order the products were set; each unit line gives a price per
            // week, and for the weekly plan that is its own $5.99.
            assertEquals(listOf("$5.99", "$19.99", "$9.99"), listOf(offer.tv01Price, offer.tv02Price, offer.tv03Price).map { it.text.toString() })
            assertEquals(listOf("$5.99/Week", "$4.60/Week", "$2.30/Week"), listOf(offer.tv01Unit, offer.tv02Unit, offer.tv03Unit).map { it.text.toString() })

            // no purchase set: the store cancels and nothing is granted
            offer.startPayTv.performClick()
            AppTestEnv.settle(2000)
            assertEquals(0, AppTestEnv.serverUser().gold)
            assertNotEquals("1", AppTestEnv.serverUser().isVip)

            // Closing the offer leads to the home page and hides the offer with GONE rather than
            // INVISIBLE; the home feed must then list "Contract Bride".
            offer.imgClose.performClick()
            val home = AppTestEnv.waitForPage<HomeFragment1>(main)
            assertEquals(View.GONE, offer.rootLayout.visibility)
            waitUntil("the home feed") { AppTestEnv.shownTexts(home.requireView()).contains("Contract Bride") }
        } finally {
            AppTestEnv.server.setFlag("config.custom", "Is_Show_SplashVip", "0")
            StoreBillingClient.reset()
        }
    }
}
