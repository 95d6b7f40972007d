/*
 * Holds a user's id and gold balance and packs them into a Parcel as a string then an int, which
 * createFromParcel reads back in that order.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UserInfo(
        var id: String,
        var gold: Int
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(gold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The !! throws if the id read back is null; writeToParcel writes the non-null id, so
            // a parcel it produced meets this.
            return UserInfo(
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
