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

/** Buying a coin pack through the app's ApiService against the stand-in server. */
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
        val tradeNo = order.data.trade_no!!
        assertFalse(tradeNo.isEmpty())
        assertEquals(tradeNo, order.data.orderId)
        assertEquals("0", api.getOrderPayResult(mapOf("order_id" to tradeNo)).data.status)

        val notified = api.notifyGooglePayment(
            mapOf("trade_no" to tradeNo, "product_id" to "coins_300", "transaction_id" to "GPA.1", "token" to "t")
        )
        assertEquals("0", notified.code)
        assertEquals("1", api.getOrderPayResult(mapOf("order_id" to tradeNo)).data.status)
        assertEquals(300, api.getUserInfo().data.userInfo.gold)

        val unknown = api.getOrderPayResult(mapOf("order_id" to "T0"))
        assertFalse(unknown.isSucces())
    }
}
