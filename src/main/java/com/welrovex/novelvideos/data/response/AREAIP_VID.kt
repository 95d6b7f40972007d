/*
 * Groups four VIDBean values, one for each region key plus a default, and parcels them by handing
 * the Parcel to VIDBean's own write and create methods.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AREAIP_VID(
    var TW: VIDBean,
    var HK: VIDBean,
    var MO: VIDBean,
    var DEFAULT: VIDBean
): Parcelable, Serializable {
    /**
     * The four beans are written in the order TW, HK, MO, DEFAULT, and the creator reads them back
     * by position, so reordering only one side would swap regions.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        TW.writeToParcel(parcel,p1)
        HK.writeToParcel(parcel,p1)
        MO.writeToParcel(parcel,p1)
        DEFAULT.writeToParcel(parcel,p1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AREAIP_VID> {
        override fun createFromParcel(parcel: Parcel): AREAIP_VID {
            return AREAIP_VID(
                VIDBean.createFromParcel(parcel),
                VIDBean.createFromParcel(parcel),
                VIDBean.createFromParcel(parcel),
                VIDBean.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<AREAIP_VID?> {
            return arrayOfNulls(size)
        }
    }
}
