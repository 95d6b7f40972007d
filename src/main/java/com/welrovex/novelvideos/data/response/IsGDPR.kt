/*
 * Result holding an is_eu flag and a code, passed as Parcelable or Serializable. The parcel stores
 * the flag first and then the code.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class IsGDPR(
    var is_eu:Boolean,
    var code:String
):Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is written as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (is_eu) 1 else 0)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IsGDPR> {
        override fun createFromParcel(parcel: Parcel): IsGDPR {
            // Fields are read in write order, and a null code throws on !!.
            return IsGDPR(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IsGDPR?> {
            return arrayOfNulls(size)
        }
    }
}
