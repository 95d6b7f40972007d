/*
 * Describes one VIP subscription option: id, price strings, country price and unit, low and high
 * NewVipItemBean tiers, a pay config, Play Billing ProductDetails and a selection flag. It is
 * Serializable but not Parcelable.
 */
package com.welrovex.novelvideos.data.response

import com.android.billingclient.api.ProductDetails
import java.io.Serializable

data class NewVipConfigItemBean(var id: String?, var money: String,
                                var subs_iden: String, var tag: String,
                                var formatMoney:String?,
                                var countryPrice:Double,
                                var countryUnit:String,
                                var lowItemBean: NewVipItemBean?,
                                var highItemBean: NewVipItemBean?,
                                var payConf: PayConfIndex?,
                                var products: ProductDetails?,
                                var isSelect: Boolean = false) : Serializable {
    // payConf and products are left out of the text form
    override fun toString(): String {
        // As a data class, equals and hashCode still compare payConf and products, so two items
        // that differ only there print the same text yet are unequal.
        return "NewVipConfigItemBean(id=$id, money='$money', subs_iden='$subs_iden', tag='$tag', formatMoney=$formatMoney, countryPrice=$countryPrice, countryUnit='$countryUnit', lowItemBean=$lowItemBean, highItemBean=$highItemBean, isSelect=$isSelect)"
    }
}
