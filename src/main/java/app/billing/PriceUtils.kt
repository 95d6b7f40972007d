/*
 * Picks, across every pricing phase of every subscription offer, the phase with the highest or the
 * lowest priceAmountMicros and returns it as a NewVipItemBean holding that offer's token, the
 * micros, the currency code and the formatted price after formatPrice.
 */
package app.billing

import app.format.formatPrice
import com.android.billingclient.api.ProductDetails
import com.welrovex.novelvideos.data.response.NewVipItemBean

object PriceUtils {
    const val DEFAULT_INDEX = 0

    /**
     * 取各个PriceAmountMicros的最高值
     */
    fun highestPriceItem(list: List<ProductDetails.SubscriptionOfferDetails>): NewVipItemBean {
        // -1 lies below any phase price, so the first phase always replaces it; with no phases at
        // all, -1 and three nulls are returned.
        var highestPriceAmountMicros: Long = -1
        var priceToken: String? = null
        var priceCurrencyCode: String? = null
        var formattedPrice: String? = null
        if (list.isNotEmpty()) {
            for (subscriptionDetails in list) {
                val pricingPhaseList = subscriptionDetails.pricingPhases.pricingPhaseList
                for (phase in pricingPhaseList) {
                    // Strict comparison keeps the earliest phase on a tie, so the first offer's
                    // token wins.
                    if (phase.priceAmountMicros > highestPriceAmountMicros) {
                        highestPriceAmountMicros = phase.priceAmountMicros
                        priceToken = subscriptionDetails.offerToken
                        priceCurrencyCode = phase.priceCurrencyCode
                        formattedPrice = phase.formattedPrice.formatPrice()
                    }
                }
            }
        }
        return NewVipItemBean(priceToken, highestPriceAmountMicros, priceCurrencyCode, formattedPrice)
    }

    /**
     * 取各个PriceAmountMicros的最低值
     */
    fun lowestPriceItem(list: List<ProductDetails.SubscriptionOfferDetails>): NewVipItemBean {
        var lowestPriceID: String? = null
        // With no phases this Long.MAX_VALUE is returned unchanged, beside three nulls.
        var lowestPriceAmountMicros = Long.MAX_VALUE
        var priceCurrencyCode: String? = null
        var formattedPrice: String? = null
        if (list.isNotEmpty()) {
            for (subscriptionDetails in list) {
                val pricingPhaseList = subscriptionDetails.pricingPhases.pricingPhaseList
                for (phase in pricingPhaseList) {
                    // Zero-priced phases win here: for offers with phases [0, 4990000] and
                    // [9990000], lowest gives 0 with the first token, highest gives 9990000 with
                    // the second.
                    if (phase.priceAmountMicros < lowestPriceAmountMicros) {
                        lowestPriceAmountMicros = phase.priceAmountMicros
                        lowestPriceID = subscriptionDetails.offerToken
                        priceCurrencyCode = phase.priceCurrencyCode
                        formattedPrice = phase.formattedPrice.formatPrice()
                    }
                }
            }
        }
        return NewVipItemBean(lowestPriceID, lowestPriceAmountMicros, priceCurrencyCode, formattedPrice)
    }


}
