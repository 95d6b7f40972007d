/*
 * Lets a purchase status travel inside a Parcel or through Java serialization. writeToParcel
 * writes the single status string and createFromParcel reads it back; a null status is written and
 * read as null, so it survives the round trip.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The state of a Google purchase on the server; status "1" means credited.
 */
data class OrderInfo(
    var status: String?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
