/*
 * Drives the app's Retrofit ApiService, with Gson parsing, against a StubServer that setUp starts
 * anew for each test and tearDown stops. The tests call its suspend methods inside runBlocking.
 * They check order creation and payment notification, buying an episode with coins, and the
 * answers to redeem codes.
 */
package com.welrovex.novelvideos.app.network

import com.welrovex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's ApiService against the stand-in server: orders, coins and redeem codes. */
class ApiServiceTest {
    private lateinit var server: StubServer
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        server = StubServer()
        api = Retrofit.Builder()
            .baseUrl(server.start())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun coinPackOrderIsCreditedOnceNotified() = runBlocking {
        val order = api.getWechatPrePayId(mapOf("pay_id" to "coins_300", "unit" to "USD", "unit_num" to "4.99"))
        // The order id is read from trade_no and must match orderId; the order's status stays "0"
        // until the payment is notified.
        val tradeNo = order.data.trade_no!!
        assertFalse(tradeNo.isEmpty())
        assertEquals(tradeNo, order.data.orderId)
        assertEquals("0", api.getOrderPayResult(mapOf("order_id" to tradeNo)).data.status)

        val notified = api.notifyGooglePayment(
            mapOf("trade_no" to tradeNo, "product_id" to "coins_300", "transaction_id" to "GPA.1", "token" to "t")
        )
        assertEquals("0", notified.code)
        // After notifying, the same order reads status "1", and the coins_300 pack leaves the user
        // with 300 gold.
        assertEquals("1", api.getOrderPayResult(mapOf("order_id" to tradeNo)).data.status)
        assertEquals(300, api.getUserInfo().data.userInfo.gold)

        // An order id the server never issued gets a response that is not a success.
        val unknown = api.getOrderPayResult(mapOf("order_id" to "T0"))
        assertFalse(unknown.isSucces())
    }

    @Test
    fun lockedEpisodeIsRefusedWithoutCoinsAndBoughtWithThem() = runBlocking {
        val refused = api.buyVideosDrama(mapOf("id" to "3", "vid" to "v1001"))
        // Before any coins are claimed, the purchase is refused with code "3001".
        assertEquals("3001", refused.code)

        assertEquals("0", api.claimCouponPrize(mapOf("code" to "WELCOME100")).code)
        val bought = api.buyVideosDrama(mapOf("id" to "3", "vid" to "v1001"))
        assertEquals("0", bought.code)
        // WELCOME100 credits 100 gold and the episode takes 30, so both the purchase reply and the
        // user record show 70.
        assertEquals(100 - 30, bought.data.gold)
        assertEquals(100 - 30, api.getUserInfo().data.userInfo.gold)
    }

    @Test
    fun redeemCodesAnswerExpiredAbsentAndUsed() = runBlocking {
        assertEquals("4005", api.claimCouponPrize(mapOf("code" to "SPRING2020")).code)
        assertEquals("4006", api.claimCouponPrize(mapOf("code" to "NOSUCHCODE")).code)
        assertEquals("0", api.claimCouponPrize(mapOf("code" to "ONCE50")).code)
        // Redeeming ONCE50 a second time gets "4007", although its first use returned "0".
        assertEquals("4007", api.claimCouponPrize(mapOf("code" to "ONCE50")).code)
    }
}
