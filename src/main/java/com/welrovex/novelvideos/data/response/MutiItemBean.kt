/*
 * An open list-item model holding an EpisodeInfoBean plus type and rank display values, whose
 * parcel form is a single int.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable

open class MutiItemBean() : Parcelable {

    var itemInfo: EpisodeInfoBean? = null
    var type: Int = 0
    var rankType: String? = null
    var rankTitle: String? = null
    var isSiftTop = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MutiItemBean> {
        override fun createFromParcel(parcel: Parcel): MutiItemBean {
            // Consumes the one int that writeToParcel wrote, so later data in the parcel stays
            // aligned, then returns an instance with default property values.
            parcel.readInt()
            return MutiItemBean()
        }

        override fun newArray(size: Int): Array<MutiItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
