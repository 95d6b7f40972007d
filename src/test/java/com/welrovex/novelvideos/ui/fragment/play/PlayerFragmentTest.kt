/*
 * Tests of the two player screens under Robolectric, against the server that AppTestEnv starts
 * once for the class. Each test creates a new user, then launches MainActivity itself, so a test
 * can set preferences or store prices before the launch. State is read both from the server,
 * through serverUser and call, and from the screen: findShown counts only views that are actually
 * shown, and playingUrl reads the player's URL by reflection. storePrices gives StoreBillingClient
 * its products, and storeCompletes observes a view model's trade-number LiveData so that the store
 * answers with a purchase tied to the order the app just opened. Every observer is removed in a
 * finally block.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import androidx.core.os.bundleOf
import com.android.billingclient.api.ProductDetails
import com.welrovex.billingstub.StoreBillingClient
import com.js.player.player.player.AbstractPlayer
import com.js.player.player.player.BaseVideoView
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.call
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.serverUser
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.manager.ConsDataManager
import com.welrovex.novelvideos.ui.fragment.my.PurchaseFragment
import com.welrovex.novelvideos.ui.fragment.my.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The player (destination playerFragment, opened as the home cards open it) against the stand-in
 * server: the play URL of an open episode, unlocking with coins, the episode grid, the pay panel,
 * the like; and the explore player's pay panel.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once for the class; each test still gets a fresh user from the @Before
            // method.
            AppTestEnv.start()
        }
    }

    @Before
    fun user() {
        // Only the user is created here; launching is left to each test, because the gift test
        // must save preferences before launchApp.
        AppTestEnv.newUser()
    }

    private fun openPlayer(vid: String, dramaNum: String): PlayerFragment {
        val activity = launchApp()
        waitForFragment<MainFragment01>(activity)
        // The arguments match those the home cards pass, with location set to "hot".
        nav(activity).navigate(R.id.action_to_playerFragment, bundleOf("vid" to vid, "dramaNum" to dramaNum, "location" to "hot"))
        return waitForFragment(activity)
    }

    /** The URL the player view was given (kept by the player library's view). */
    private fun playingUrl(player: PlayerFragment): String? {
        // Returns null while the fragment has no video view yet, so waitUntil simply polls again.
        val view = player.videoView ?: return null
        var c: Class<*>? = view.javaClass
        // getDeclaredField only finds fields declared on the exact class, so the loop walks up
        // through the superclasses.
        while (c != null) {
            // runCatching turns a missing field into null, and the loop then moves on to the
            // superclass.
            runCatching { c!!.getDeclaredField("mUrl") }.getOrNull()?.let {
                it.isAccessible = true
                // Returns the field from the nearest class that declares mUrl.
                return it.get(view) as String?
            }
            c = c.superclass
        }
        // No class in the chain declares mUrl.
        return null
    }

    /**
     * isShown requires the view and all its ancestors to be visible and attached, so views that
     * exist but are hidden do not count.
     */
    private fun shown(player: PlayerFragment, id: Int): Boolean = findShown(player.requireView(), id) != null

    @After
    fun close() {
        AppTestEnv.closeApp()
    }

    @Test
    fun aDramasFirstFreeEpisodePlaysFromTheServersUrl() {
        val player = openPlayer("v1004", "1")

        // The URL must contain the media path with an Expires query, so a URL without Expires does
        // not match.
        waitUntil("episode 1 playing") { playingUrl(player)?.contains("/media/v1004_01.mp4?Expires=") == true }
        assertEquals("v1004", player.episodeList.first().vid)
        // Drama v1004 has 5 episodes; the last-episode test below relies on this when it opens
        // episode 5.
        assertEquals(5, player.episodeList.size)
    }

    @Test
    fun aLockedEpisodeIsUnlockedWithCoinsAndTheBalanceDrops() {
        // Code "0" means the coupon was accepted; the expected balance of 100 - 30 below depends
        // on it.
        assertEquals("0", call { claimCouponPrize(mapOf("code" to "WELCOME100")) }.code)

        val player = openPlayer("v1001", "3")

        // Opening the locked episode with enough coins buys it: 100 - 30 leaves 70.
        waitUntil("episode 3 bought (WechatPay/buyVideosDrama)") { serverUser().gold == 100 - 30 }
        waitUntil("episode 3 playing") { playingUrl(player)?.contains("/media/v1001_03.mp4") == true }
        // tv_title_balance belongs to the pay panel, so its absence shows that no payment is being
        // asked for.
        waitUntil("no pay panel once unlocked") { !shown(player, R.id.tv_title_balance) }

        // the consumption records (Settings' records row) list the episode and its price
        nav(player.requireActivity() as MainActivity).navigate(R.id.action_to_purchaseFragment)
        // The activity is taken from the player fragment, because openPlayer does not return it.
        val records = waitForFragment<PurchaseFragment>(player.requireActivity() as MainActivity)
        waitUntil("the episode in the consumption records") {
            // Both the episode title and its price must appear among the shown texts.
            AppTestEnv.shownTexts(records.requireView()).containsAll(listOf("The Heir Returns Episode 3", "30 coins"))
        }
    }

    @Test
    fun aLockedEpisodeTappedInTheEpisodeGridIsBoughtWithCoinsAndPlays() {
        assertEquals("0", call { claimCouponPrize(mapOf("code" to "WELCOME100")) }.code)
        val player = openPlayer("v1001", "1")
        waitUntil("episode 1 playing") { playingUrl(player)?.contains("/media/v1001_01.mp4") == true }

        // the Episodes bar opens the grid; episode 3 is locked
        findShown(player.requireView(), R.id.ll_choose)!!.performClick()
        val decor = player.requireActivity().window.decorView
        // The range label "1-6" shows that the grid is on screen.
        waitUntil("episode grid") { AppTestEnv.shownTexts(decor).contains("1-6") }
        // Tapping "3" in the grid with 100 coins buys the episode at 30 and switches the player to
        // it.
        AppTestEnv.tapText(decor, "3")

        waitUntil("episode 3 bought (WechatPay/buyVideosDrama)") { serverUser().gold == 100 - 30 }
        waitUntil("episode 3 playing") { playingUrl(player)?.contains("/media/v1001_03.mp4") == true }
    }

    /** The store prices the packs the panel offers (the stand-in answers only what a test set). */
    private fun storePrices() {
        // reset clears products and purchases left from earlier tests before the three products
        // are set.
        StoreBillingClient.reset()
        StoreBillingClient.setProducts(listOf(
            details("""{"productId":"coins_300","type":"inapp","title":"300 coins","name":"300 coins","description":"",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}"""),
            details("""{"productId":"vip_week","type":"subs","title":"VIP week","name":"VIP week","description":"",
            "subscriptionOfferDetails":[{"offerIdToken":"week-offer","basePlanId":"week","offerTags":[],
            "pricingPhases":[{"priceAmountMicros":5990000,"priceCurrencyCode":"USD","formattedPrice":"$5.99",
            "billingPeriod":"P1W","recurrenceMode":1,"billingCycleCount":0}]}]}"""),
            details("""{"productId":"vip_month_promo","type":"subs","title":"VIP month","name":"VIP month","description":"",
            "subscriptionOfferDetails":[{"offerIdToken":"promo-offer","basePlanId":"month","offerTags":[],
            "pricingPhases":[{"priceAmountMicros":9990000,"priceCurrencyCode":"USD","formattedPrice":"$9.99",
            "billingPeriod":"P1M","recurrenceMode":3,"billingCycleCount":1}]}]}""")
        ))
    }

    @Test
    fun withTooFewCoinsThePayPanelOpensInstead() {
        storePrices()
        val player = openPlayer("v1001", "3")

        // With 0 coins, opening episode 3 shows the pay panel instead of buying the episode.
        waitUntil("pay panel with the price and balance") { shown(player, R.id.tv_title_balance) }
        // The price and balance line must match this text exactly, including spacing.
        assertTrue(AppTestEnv.shownTexts(player.requireView()).contains("Price: 30 coins Balance: 0 coins"))
        // the VIP row: the plan's price with its length
        assertTrue(AppTestEnv.shownTexts(player.requireView()).contains("$5.99/7 day"))
        assertEquals(0, serverUser().gold)
        // orEmpty treats a missing URL as one that is not playing episode 3.
        assertFalse(playingUrl(player).orEmpty().contains("v1001_03"))
        // still locked on the server
        assertEquals("3005", call { getVideoDramaSite(mapOf("id" to "3", "vid" to "v1001")) }.code)
    }

    @Test
    fun aCoinPackBoughtInThePayPanelIsCreditedOnceVerifiedAndUnlocksTheEpisode() {
        storePrices()
        val player = openPlayer("v1001", "3")
        // tijiao_tv is the panel's buy button; the test waits until it is shown before tapping it.
        waitUntil("pay panel") { shown(player, R.id.tijiao_tv) }

        // the store completes the flow for the order the panel opened (its first pack, 300 coins)
        val completes = storeCompletes()
        // observeForever needs no lifecycle owner, so the store's purchase is set as soon as a
        // trade number is posted, before the billing flow returns.
        player.payPlayViewModel.tradeNoLiveData.observeForever(completes)
        try {
            findShown(player.requireView(), R.id.tijiao_tv)!!.performClick()
            // 300 coins credited once verified (WechatPay/appGoogleNotify), then episode 3 bought with 30 of them
            waitUntil("episode 3 playing after the purchase", 15000) { playingUrl(player)?.contains("/media/v1001_03.mp4") == true }
        } finally {
            player.payPlayViewModel.tradeNoLiveData.removeObserver(completes)
        }
        // The extra pause gives any second credit time to show up; the balance must still be 300 -
        // 30 = 270.
        AppTestEnv.settle(1500)
        assertEquals(270, serverUser().gold)
        assertFalse(shown(player, R.id.tv_title_balance))
    }

    /** The explore player (playerFragment1), opened as the Explore page opens a clip's drama. */
    @Test
    fun theExplorePlayersPayPanelBuysTheChosenPackAndTheAutoUnlockChoiceShowsInSettings() {
        storePrices()
        val activity = launchApp()
        waitForFragment<MainFragment01>(activity)
        nav(activity).navigate(R.id.action_to_playerFragment1,
            bundleOf("vid" to "v1001", "dramaNum" to "3", "find" to "find", "location" to "explore"))
        val player = waitForFragment<PlayerReviewFragment>(activity)
        // tab_top is the explore panel's buy button.
        waitUntil("pay panel with its buy button") { findShown(player.requireView(), R.id.tab_top) != null }
        // The coin pack's store price must show in the panel's pack list.
        assertTrue(AppTestEnv.shownTexts(findShown(player.requireView(), R.id.inner_rv_pay)!!).contains("$4.99"))

        // the reader turns off auto-unlocking the next episode, then buys the chosen pack
        findShown(player.requireView(), R.id.ll_auto_next_ep)!!.performClick()
        // The explore player exposes payViewModel rather than payPlayViewModel, so this test
        // observes that view model instead.
        val completes = storeCompletes()
        player.payViewModel.tradeNoLiveData.observeForever(completes)
        try {
            findShown(player.requireView(), R.id.tab_top)!!.performClick()
            // 300 coins credited once verified, then episode 3 bought with 30 of them
            waitUntil("episode 3 bought with the credited coins", 15000) { serverUser().gold == 270 }
        } finally {
            player.payViewModel.tradeNoLiveData.removeObserver(completes)
        }

        // the choice is the setting Settings shows
        assertEquals("0", NetworkConfig.nextAutoPlay)
        nav(activity).navigate(R.id.action_to_settingFragment)
        val tick = waitForFragment<SettingFragment>(activity).requireView().findViewById<android.widget.ImageView>(R.id.img_select)
        // Robolectric's shadow gives the drawable's source resource id, which shows the unticked
        // icon is in use.
        assertEquals(R.mipmap.next_uncheck, org.robolectric.Shadows.shadowOf(tick.drawable).createdFromResId)
    }

    @Test
    fun theExplorePlayerGoesOnPlayingAFreeEpisodeOnceItsFirstFrameShows() {
        val activity = launchApp()
        waitForFragment<MainFragment01>(activity)
        nav(activity).navigate(R.id.action_to_playerFragment1,
            bundleOf("vid" to "v1004", "dramaNum" to "1", "find" to "find", "location" to "explore"))
        val player = waitForFragment<PlayerReviewFragment>(activity)
        // The player is expected to stop in STATE_PREPARING until a first frame is reported.
        waitUntil("episode 1 preparing") { player.player?.currentPlayState == BaseVideoView.STATE_PREPARING }

        // Reporting MEDIA_INFO_RENDERING_START by hand stands for the first frame arriving; the
        // state is checked at once, without waiting.
        player.player!!.onInfo(AbstractPlayer.MEDIA_INFO_RENDERING_START, 0)
        assertEquals(BaseVideoView.STATE_PLAYING, player.player!!.currentPlayState)
    }

    @Test
    fun theLastEpisodesEndCountsDownAndLoadsTheRecommendedDrama() {
        assertEquals("0", call { claimCouponPrize(mapOf("code" to "WELCOME100")) }.code)
        // Episode 5 is the last of v1004's 5 episodes.
        val player = openPlayer("v1004", "5")
        waitUntil("the last episode playing") { playingUrl(player)?.contains("/media/v1004_05.mp4") == true }

        // Calling onCompletion directly ends the last episode without playing it.
        player.videoView!!.onCompletion()
        waitUntil("the next-drama countdown") { AppTestEnv.shownTexts(player.requireView()).any { it.startsWith("Next episode in") } }
        // The server's recommendation is fetched so that the screen can be compared with it.
        val next = call { getVideosEndRecommend() }.data
        waitUntil("the recommended drama loaded") {
            // Both the recommended drama's name and the first vid in the new episode list must
            // match.
            AppTestEnv.shownTexts(player.requireView()).contains(next.name) && player.episodeList.first().vid == next.vid
        }
    }

    /** The Gift button (30 watches today, the stand-in's promotion switch on) opens the discount offer. */
    @Test
    fun theGiftButtonsDiscountOfferMakesTheReaderVipOnceTheStorePurchaseIsVerified() {
        // open_time and watchCounts are saved before launchApp, so the app finds them when it
        // starts.
        DynamicHolder.getInstance().saveLong(System.currentTimeMillis(), "open_time")
        DynamicHolder.getInstance().saveInt("watchCounts", 30)
        storePrices()
        val activity = launchApp()
        // The Gift offer depends on the promotion switch, so the test waits until the server's
        // value has been read.
        waitUntil("the server's promotion switch read") { ConsDataManager.getInstance()?.monthSkuPromotionSwitcher != null }
        nav(activity).navigate(R.id.action_to_playerFragment, bundleOf("vid" to "v1001", "dramaNum" to "3", "location" to "hot"))
        val player = waitForFragment<PlayerFragment>(activity)
        waitUntil("the Gift button on the locked episode's page") { shown(player, R.id.ll_gift) }
        findShown(player.requireView(), R.id.ll_gift)!!.performClick()
        // The offer dialog is read from ConsDataManager; if it was not created, the !! fails the
        // test.
        val offer = ConsDataManager.getInstance()!!.giftDiscountDialog!!
        // The dialog must be attached and its first promotion SKU must have product details from
        // the store.
        waitUntil("the offer priced by the store") { offer.isAdded && offer.promotionSkus?.firstOrNull()?.products != null }
        fun buy() = offer.requireView().findViewById<View>(R.id.tv_be_vip).performClick()

        // no purchase made in the store: nothing is granted
        buy()
        AppTestEnv.settle(1500)
        // With no store purchase set, the buy tap leaves the user without VIP ("0").
        assertEquals("0", serverUser().isVip)

        // The store completes the promotional month plan instead of the coin pack.
        val completes = storeCompletes("vip_month_promo")
        offer.payCoinViewModel.tradeNoLiveData.observeForever(completes)
        try {
            buy()
            waitUntil("VIP once verified (WechatPay/appGoogleNotify)", 15000) { serverUser().isVip == "1" }
            // The dialog is expected to close once VIP is granted.
            waitUntil("the offer closed") { !offer.isAdded }
        } finally {
            offer.payCoinViewModel.tradeNoLiveData.removeObserver(completes)
        }
    }

    @Test
    fun theLikeButtonTogglesTheDramasLike() {
        val player = openPlayer("v1002", "1")
        // Reads the drama's like state from the server, where "1" means liked and "0" means not
        // liked.
        fun liked() = call { getVideoDrama(mapOf("vid" to "v1002")) }.data.videoInfo!!.praiseStatus
        fun likeButton(): View? = findShown(player.requireView(), R.id.item_home_collect)
        waitUntil("like button of the playing episode") { likeButton() != null }

        likeButton()!!.performClick()
        waitUntil("liked (VideoCenter/userVideoPraise)") { liked() == "1" }
        // The like count is expected to show as "311" after the like.
        waitUntil("count shown") { AppTestEnv.shownTexts(player.requireView()).contains("311") }

        // Without this pause, the second tap could fall within the fast-tap guard and be ignored.
        AppTestEnv.settle(1000) // past the fast-tap guard
        likeButton()!!.performClick()
        waitUntil("like taken back") { liked() == "0" }
    }

    /** The store completes the flow for the order the app opened, with the 300-coin pack or the given product. */
    private fun storeCompletes(productId: String = "coins_300") = androidx.lifecycle.Observer<String?> { no ->
        if (no != null) StoreBillingClient.setPurchase(productId, com.android.billingclient.api.Purchase(
            """{"orderId":"GPA.3300-$no","packageName":"com.welrovex.novelvideos","productId":"$productId","purchaseTime":1,
            "purchaseState":0,"purchaseToken":"tok-$no","obfuscatedAccountId":"$no","acknowledged":false}""", ""))
    }

    /**
     * ProductDetails is built through its String constructor by reflection; isAccessible allows
     * the call even though that constructor is not public.
     */
    private fun details(json: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
            isAccessible = true
            newInstance(json)
        }

    /**
     * Searches depth first in child order and returns the first matching view that is shown; a
     * hidden parent hides its whole subtree.
     */
    private fun findShown(v: View, id: Int): View? {
        if (v.id == id && v.isShown) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findShown(v.getChildAt(i), id)?.let { return it }
        return null
    }
}
