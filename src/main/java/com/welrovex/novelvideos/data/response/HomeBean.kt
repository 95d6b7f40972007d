/*
 * Parcelable base bean with a type code and an optional title. Parceling keeps only one int, so an
 * unparceled copy comes back with default values.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable

open class HomeBean() : Parcelable {

    var type = 0

    var title:String? = null

    // Only a marker is parceled; the fields are not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBean> {
        override fun createFromParcel(parcel: Parcel): HomeBean {
            // Reads the marker so the parcel position matches what was written. The new instance
            // has type 0 and title null.
            parcel.readInt()
            return HomeBean()
        }

        override fun newArray(size: Int): Array<HomeBean?> {
            return arrayOfNulls(size)
        }
    }

}
