/*
 * Carries a tag's identifier, name, sort order and two colour strings, and can be moved as
 * Java-serialized data or through a Parcel, where writeToParcel and createFromParcel must handle
 * the fields in the same order.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TheaterTagBean(
        var iden: String?,
        var name: String?,
        var sort: Int? = 0,
        var color1: String? = null,
        var color2: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iden)
        parcel.writeString(name)
        // A null sort is written as 0; otherwise a 1 marker is followed by the value
        val sort = sort
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(color1)
        parcel.writeString(color2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TheaterTagBean> {
        override fun createFromParcel(parcel: Parcel): TheaterTagBean {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order;
            // for sort 5 the parcel holds 1 then 5, the 1 is not 0 and the next read gives 5,
            // while a leading 0 gives null with no second read.
            return TheaterTagBean(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TheaterTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
