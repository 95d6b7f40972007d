/*
 * Carries app configuration across Android Parcels and Java serialization. Nested nullable objects
 * are written as an int flag and then their own fields, followed by the host list and a string.
 * The Parcel constructor reads them in the same order, so both sides must change together.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ConfigBean(
    var custom: Custom?,
    var country_default_vid_list: AREAIP_VID?,
    var allow_hosts: ArrayList<String>?,
    var Show_Scan: String?
) : Parcelable, Serializable {
    // Nullable parcelables are preceded by a presence flag: 0 means null
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Custom.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else AREAIP_VID.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun describeContents(): Int{
        return 0
    }

    /**
     * Field order here mirrors the Parcel constructor. Writing 1 before a nested object tells the
     * reader to call that type's CREATOR next.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (custom == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            custom!!.writeToParcel(parcel,flags)
        }
        if (country_default_vid_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            country_default_vid_list!!.writeToParcel(parcel,flags)
        }
        // A null host list comes back as null from createStringArrayList.
        parcel.writeStringList(allow_hosts)
        parcel.writeString(Show_Scan)
    }

    companion object CREATOR : Parcelable.Creator<ConfigBean> {
        override fun createFromParcel(parcel: Parcel): ConfigBean = ConfigBean(parcel)

        override fun newArray(size: Int): Array<ConfigBean?> = arrayOfNulls(size)
    }
}
