/*
 * Carries promotion switch settings (three strings and a minimum video count) and writes them to a
 * Parcel in their declared order. The creator reads them back in that same order.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MonthSkuPromotionSwitcher(var visiable: String,var situation1: String,var situation2: String,var situation2_min_video_cnt: Int) : Parcelable, Serializable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(visiable)
        out.writeString(situation1)
        out.writeString(situation2)
        out.writeInt(situation2_min_video_cnt)
    }

    override fun describeContents()= 0

    companion object CREATOR : Parcelable.Creator<MonthSkuPromotionSwitcher> {
        /**
         * Reads three strings and then one Int to match writeToParcel; reordering either side
         * would shift every value into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel) = MonthSkuPromotionSwitcher(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<MonthSkuPromotionSwitcher>(size)
    }
}
