/*
 * Holds eight string settings plus a nested month_sku_promotion_switcher, and can move by Parcel
 * or by Java serialization. writeToParcel emits the strings in declaration order, then lets the
 * nested object write itself. The Parcel constructor reads them back in that order, and ConfigBean
 * calls CREATOR here after its presence flag.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Custom(
    var Open_WaitAlert: String,
    var Default_VID: String,
    var Default_id: String,
    var ODD_Plan: String,
    var EVEN_Plan: String,
    var ODD_RewardAd_TurnOn: String,
    var EVEN_RewardAd_TurnOn: String,
    var Is_Show_SplashVip: String,
    var month_sku_promotion_switcher: MonthSkuPromotionSwitcher

    ):Parcelable, Serializable {
    /**
     * Each string is asserted non-null, so a parcel holding a null string makes construction throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MonthSkuPromotionSwitcher.CREATOR.createFromParcel(parcel)
        
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Open_WaitAlert)
        parcel.writeString(Default_VID)
        parcel.writeString(Default_id)
        parcel.writeString(ODD_Plan)
        parcel.writeString(EVEN_Plan)
        parcel.writeString(ODD_RewardAd_TurnOn)
        parcel.writeString(EVEN_RewardAd_TurnOn)
        parcel.writeString(Is_Show_SplashVip)
        // The nested data goes last because the constructor reads it after all eight strings.
        month_sku_promotion_switcher.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Custom> {
        override fun createFromParcel(parcel: Parcel): Custom {
            return Custom(parcel)
        }

        override fun newArray(size: Int): Array<Custom?> {
            return arrayOfNulls(size)
        }
    }

}
