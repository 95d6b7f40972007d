/*
 * Parcelable pair of a vid and a url; writeToParcel and the parcel constructor must keep the same
 * field order.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class EndRecommendItemBean(val vid: String, val url: String) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vid)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndRecommendItemBean> {
        override fun createFromParcel(parcel: Parcel): EndRecommendItemBean {
            return EndRecommendItemBean(parcel)
        }

        override fun newArray(size: Int): Array<EndRecommendItemBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads vid then url, matching writeToParcel; a null string in the parcel makes the !!
     * assertion throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )
}
