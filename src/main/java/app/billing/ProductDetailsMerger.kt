/*
 * Fills configured PayConfBean entries with prices from Play ProductDetails, matching on product
 * id. Each bind function walks productList in order, takes the first ProductDetails whose
 * productId equals the bean's id, writes price fields into that bean in place and collects it;
 * beans with no match are left out. Subscriptions are priced from the lowest phase chosen by
 * PriceUtils, one-time products from their single offer.
 */
package app.billing

import android.util.Log
import app.format.formatPrice
import com.android.billingclient.api.ProductDetails
import com.welrovex.novelvideos.data.response.PayConfBean

class ProductDetailsMerger {

    companion object {

        /**
         * Volatile so the instance published inside synchronized is seen by the unlocked first
         * read in getInstance.
         */
        @Volatile
        @JvmField
        var instance: ProductDetailsMerger? = null

        /** The one merger, made on first use. */
        @JvmStatic
        fun getInstance(): ProductDetailsMerger =
            instance ?: synchronized(this) { instance ?: ProductDetailsMerger().also { instance = it } }
    }

    fun bindSubscriptionDetails(
        productList: ArrayList<PayConfBean>,
        productDetails: List<ProductDetails>
    ): ArrayList<PayConfBean> {
        val pays = ArrayList<PayConfBean>()
        productList.forEach {
            for (product in productDetails) {
                Log.e("productDetails", "==>>$product")
                if (it.id == product.productId) {
                    // A matching product without subscription offers still ends the search by
                    // break, so its bean is left out of the result.
                    product.subscriptionOfferDetails?.let { offerDetails ->
                        val index: Int = PriceUtils.DEFAULT_INDEX
                        val lowestPriceItem = PriceUtils.lowestPriceItem(offerDetails)
                        val highestPriceItem = PriceUtils.highestPriceItem(offerDetails)
                        val priceCurrencyCode = lowestPriceItem.priceCurrencyCode
                        // Micros to currency units: 4990000 becomes 4.99.
                        val priceAmountMicros = lowestPriceItem.priceAmountMicros?.div(1e6)
                        val formattedPrice = lowestPriceItem.formattedPrice?.let { price -> price.formatPrice()!! } ?: ""

                        it.countryPrice = priceAmountMicros ?: 0.0
                        it.countryUnit = priceCurrencyCode!!
                        it.formatMoney = formattedPrice
                        it.products = product
                        // isSelect is reset on each bind, clearing any earlier selection on this
                        // bean.
                        it.isSelect = false
                        it.lowItemBean = lowestPriceItem
                        it.highItemBean = highestPriceItem
                        pays.add(it)
                    }
                    break
                }
            }
        }
        return pays

    }

    fun bindOneTimeDetails(
        productList: ArrayList<PayConfBean>,
        productDetails: List<ProductDetails>
    ): ArrayList<PayConfBean> {
        val pays: ArrayList<PayConfBean> = ArrayList<PayConfBean>()
        productList.forEach {
            for (product in productDetails) {
                if (it.id == product.productId) {
                    Log.e("getSKUFrom02", "" + product.toString())
                    it.products = product
                    // Every id-matched bean is added, and missing one-time offer details leave the
                    // currency code empty.
                    it.formatMoney = (product.oneTimePurchaseOfferDetails?.formattedPrice ?: "").formatPrice()!!
                    it.countryUnit = product.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    it.countryPrice = product.oneTimePurchaseOfferDetails?.priceAmountMicros!! / 1e6
                    pays.add(it)
                    break
                }
            }
        }
        return pays
    }

}
