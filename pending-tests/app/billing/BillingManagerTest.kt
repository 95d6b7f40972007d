package app.billing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.welrovex.billingstub.StoreBillingClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    private val heard = ArrayList<String>()
    private val callback = object : PayCallback {
        override fun onPurchasesReceived() { heard.add("received") }
        override fun onSuccess(accountId: String, orderId: String, productId: String, purchaseToken: String) {
            heard.add("success $accountId $orderId $productId $purchaseToken")
        }
        override fun onFailure() { heard.add("failure") }
    }

    private val coins: ProductDetails = ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
        isAccessible = true
        newInstance("""{"productId":"coins_100","type":"inapp","title":"100","name":"100","description":"",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":990000,"priceCurrencyCode":"USD","formattedPrice":"$0.99"}}""")
    }

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        StoreBillingClient.reset()
        BillingManager.instance = null
    }

    private fun buy() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BillingManager.getInstance().launchPurchase(activity, "trade1", coins, callback)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutAPurchaseTheFlowEndsUnpaid() {
        buy()
        assertEquals(emptyList<String>(), heard)
        assertEquals(emptyList<String>(), (BillingManager.getInstance().billingClient as StoreBillingClient).consumedTokens)
    }

    @Test
    fun aPurchaseSetByTheTestIsConsumedAndReported() {
        StoreBillingClient.setPurchase("coins_100", Purchase(
            """{"orderId":"GPA.1","packageName":"p","productId":"coins_100","purchaseTime":1,"purchaseState":0,"purchaseToken":"tok1","obfuscatedAccountId":"trade1"}""", ""))
        buy()
        assertEquals(listOf("tok1"), (BillingManager.getInstance().billingClient as StoreBillingClient).consumedTokens)
        assertEquals(listOf("received", "success trade1 GPA.1 coins_100 tok1"), heard)
    }
}
