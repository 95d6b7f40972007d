package com.welrovex.novelvideos.ui.fragment.my

import androidx.lifecycle.Observer
import app.database.DatabaseManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.welrovex.billingstub.StoreBillingClient
import com.welrovex.novelvideos.AppTestEnv
import com.welrovex.novelvideos.AppTestEnv.call
import com.welrovex.novelvideos.AppTestEnv.launchApp
import com.welrovex.novelvideos.AppTestEnv.nav
import com.welrovex.novelvideos.AppTestEnv.serverUser
import com.welrovex.novelvideos.AppTestEnv.settle
import com.welrovex.novelvideos.AppTestEnv.waitForFragment
import com.welrovex.novelvideos.AppTestEnv.waitUntil
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.ui.activity.MainActivity
import com.welrovex.novelvideos.ui.fragment.MainFragment01
import entity.PayOrderEntity
import netstate.NetworkState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Buying coins in the shop through the billing stand-in, which answers unpaid unless the test sets
 * a purchase, and the replay of a stored unfinished order on reconnect. Coins come only from
 * orders the server verified (WechatPay/getPrePayId -> appGoogleNotify).
 */
@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppTestEnv.start()
        }

        private fun details(json: String): ProductDetails =
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
                isAccessible = true
                newInstance(json)
            }

        private fun coinPack() = details(
            """{"productId":"coins_300","type":"inapp","title":"300 coins","name":"300 coins","description":"",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99"}}"""
        )

        /** The shop lists its packs once the store has answered for the subscriptions too. */
        private fun weekVip() = details(
            """{"productId":"vip_week","type":"subs","title":"VIP week","name":"VIP week","description":"",
            "subscriptionOfferDetails":[{"offerIdToken":"week-offer","basePlanId":"week","offerTags":[],
            "pricingPhases":[{"priceAmountMicros":5990000,"priceCurrencyCode":"USD","formattedPrice":"$5.99",
            "billingPeriod":"P1W","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        )

        /** What the store hands back for a completed purchase made for [tradeNo] (the account id). */
        private fun purchase(tradeNo: String, productId: String = "coins_300") = Purchase(
            """{"orderId":"GPA.3300-$tradeNo","packageName":"com.welrovex.novelvideos","productId":"$productId",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"tok-$productId","obfuscatedAccountId":"$tradeNo","acknowledged":false}""", ""
        )
    }

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        StoreBillingClient.reset()
        StoreBillingClient.setProducts(listOf(coinPack(), weekVip()))
        AppTestEnv.newUser()
        activity = launchApp()
        waitForFragment<MainFragment01>(activity)
    }

    @After
    fun clear() {
        AppTestEnv.closeApp()
        StoreBillingClient.reset()
    }

    @Test
    fun aCoinPackIsCreditedOnlyForAVerifiedPurchaseAndOnce() {
        nav(activity).navigate(R.id.action_to_shopFragment, androidx.core.os.bundleOf("page" to 0))
        val shop = waitForFragment<ShopFragment>(activity)
        waitUntil("coin packs listed") { AppTestEnv.shownTexts(shop.requireView()).contains("$4.99") }
        // the first listed pack, the coin pack, is the one selected
        assertEquals("coins_300", shop.payConf?.id)

        // no purchase set: the store cancels and nothing is granted
        shop.mBinding.submitTv.performClick()
        settle(1500)
        assertEquals(0, serverUser().gold)

        // the store completes the next flow, for the order the app opened
        val tradeNos = ArrayList<String>()
        val completes = Observer<String?> { no ->
            if (no != null) {
                tradeNos.add(no)
                StoreBillingClient.setPurchase("coins_300", purchase(no))
            }
        }
        shop.payPlayViewModel.tradeNoLiveData.observeForever(completes)
        try {
            settle(1000) // past the tap filter
            shop.mBinding.submitTv.performClick()
            waitUntil("coins credited after verification") { serverUser().gold == 300 }
            settle(1500)
            assertEquals(300, serverUser().gold)
            assertEquals("1", call { getOrderPayResult(mapOf("order_id" to tradeNos.last())) }.data.status)
        } finally {
            shop.payPlayViewModel.tradeNoLiveData.removeObserver(completes)
        }
        // the recharge records (Settings' records row) list the pack
        nav(activity).navigate(R.id.action_to_tradeFragment)
        val records = waitForFragment<TradeFragment>(activity)
        waitUntil("the pack in the recharge records") { AppTestEnv.shownTexts(records.requireView()).contains("300 coins") }
    }

    @Test
    fun aVipSubscriptionBoughtInTheShopShowsVipOnTheMeTab() {
        val main = waitForFragment<MainFragment01>(activity)
        nav(activity).navigate(R.id.action_to_shopFragment, androidx.core.os.bundleOf("page" to 0))
        val shop = waitForFragment<ShopFragment>(activity)
        waitUntil("VIP plan listed") { AppTestEnv.shownTexts(shop.requireView()).contains("$5.99") }
        // the user picks the week plan
        val row = shop.shopItems.indexOfFirst { it.id == "vip_week" }
        shop.mBinding.vipRv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertEquals("vip_week", shop.payConf?.id)

        val completes = Observer<String?> { no -> if (no != null) StoreBillingClient.setPurchase("vip_week", purchase(no, "vip_week")) }
        shop.payPlayViewModel.tradeNoLiveData.observeForever(completes)
        try {
            shop.mBinding.submitTv.performClick()
            waitUntil("subscription verified (WechatPay/appGoogleNotify)") { serverUser().isVip == "1" }
        } finally {
            shop.payPlayViewModel.tradeNoLiveData.removeObserver(completes)
        }

        nav(activity).popBackStack(R.id.mainfragment, false)
        AppTestEnv.tapTab(main, R.id.my)
        val me = AppTestEnv.waitForPage<My01Fragment>(main)
        val inEffect = me.getString(R.string.fragment_my_tx_in_effect, serverUser().vipEndTime)
        waitUntil("VIP card on the Me tab") { me.mBinding.tvVip.text.toString() == inEffect }
        assertEquals(me.getString(R.string.splash_sub_center_tip), me.mBinding.tvCoin.text.toString())
    }

    @Test
    fun aStoredUnfinishedOrderIsReplayedOnReconnectAndCreditedOnce() {
        // an order the app opened and the store charged, whose verification never finished
        val tradeNo = call { getWechatPrePayId(mapOf("pay_id" to "coins_300", "unit" to "USD", "unit_num" to "4.99")) }.data.trade_no!!
        DatabaseManager.getInstance().insertItems(PayOrderEntity().apply {
            payId = tradeNo
            googleOrderId = "GPA.3300-0002"
            purchaseToken = "tok-replay"
            productId = "coins_300"
            productType = "inapp"
            step = "3"
        })

        activity.onNetworkStateChanged(NetworkState(true))
        waitUntil("replayed order credited (WechatPay/appGoogleNotify)") { serverUser().gold == 300 }
        waitUntil("stored order removed") { DatabaseManager.getInstance().getOrder(tradeNo) == null }

        activity.onNetworkStateChanged(NetworkState(true))
        settle(1500)
        assertEquals(300, serverUser().gold)
        assertNull(DatabaseManager.getInstance().getOrder(tradeNo))
    }

    @Test
    fun restoreVerifiesAnUnconsumedStorePurchaseWithAMakeUpOrderOnce() {
        // the store holds a coin pack the account bought with no order of the app's (no account id)
        StoreBillingClient.setOwned("inapp", purchase(""))
        nav(activity).navigate(R.id.action_to_shopFragment, androidx.core.os.bundleOf("page" to 0))
        val shop = waitForFragment<ShopFragment>(activity)

        shop.mBinding.toolbar.rightText.performClick() // restore
        // WechatPay/appQueryPurchase knows no paid order for it: a make-up order (getPrePayId,
        // "Supplementary") is opened and verified
        waitUntil("restored coins credited") { serverUser().gold == 300 }
        assertEquals("1", call { queryAppPurchase(mapOf("transaction_id" to "GPA.3300-", "status" to "1")) }.data.order_info!!.status)

        // the store consumed it: a second restore finds nothing more
        settle(1000)
        shop.mBinding.toolbar.rightText.performClick()
        settle(1500)
        assertEquals(300, serverUser().gold)
    }
}
