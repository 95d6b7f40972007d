package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.welrovex.billingstub.StoreBillingClient
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.serverUser
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import com.welrovex.novelvideos.ui.fragment.my.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The explore player (destination playerFragment1, opened as the Explore page opens a clip's
 * drama): a locked episode with too few coins opens its pay panel, whose buy button orders the
 * chosen coin pack through the billing stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerReviewFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }
    }

    @Before
    fun user() {
        StoreBillingClient.reset()
        StoreBillingClient.setProducts(listOf(ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
            isAccessible = true
            newInstance("""{"productId":"coins_300","type":"inapp","title":"300 coins","name":"300 coins","description":"",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}""")
        }))
        AppTestEnv.newUser()
    }

    @After
    fun close() {
        AppTestEnv.closeApp()
        StoreBillingClient.reset()
    }

    private fun findShown(v: View, id: Int): View? {
        if (v.id == id && v.isShown) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findShown(v.getChildAt(i), id)?.let { return it }
        return null
    }

    @Test
    fun thePayPanelBuysTheChosenPackAndTheAutoUnlockChoiceShowsInSettings() {
        val activity = launchApp()
        waitForFragment<MainFragment01>(activity)
        nav(activity).navigate(R.id.action_to_playerFragment1,
            bundleOf("vid" to "v1001", "dramaNum" to "3", "find" to "find", "location" to "explore"))
        val player = waitForFragment<PlayerReviewFragment>(activity)
        waitUntil("pay panel with its buy button") { findShown(player.requireView(), R.id.tab_top) != null }
        assertEquals("$4.99", (findShown(player.requireView(), R.id.inner_rv_pay)!!.let { AppTestEnv.shownTexts(it) }).first { it.startsWith("$") })

        // the reader turns off auto-unlocking the next episode, then buys the chosen pack
        findShown(player.requireView(), R.id.ll_auto_next_ep)!!.performClick()
        val completes = Observer<String?> { no ->
            if (no != null) StoreBillingClient.setPurchase("coins_300", Purchase(
                """{"orderId":"GPA.3300-$no","packageName":"com.welrovex.novelvideos","productId":"coins_300","purchaseTime":1,
                "purchaseState":0,"purchaseToken":"tok-$no","obfuscatedAccountId":"$no","acknowledged":false}""", ""))
        }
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
        val settings = waitForFragment<SettingFragment>(activity)
        val tick = settings.requireView().findViewById<ImageView>(R.id.img_select)
        assertEquals(R.mipmap.next_uncheck, shadowOf(tick.drawable).createdFromResId)
    }
}
