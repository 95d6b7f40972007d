/*
 * Carries a video's vid, default_id, name and url as a Parcelable that is also Serializable; all
 * four are nullable strings.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A region's default video: the drama, its episode (default_id), title and play URL.
 */
data class VIDBean(
    var vid: String?,
    var default_id: String?,
    var name: String?,
    var url: String?
) : Parcelable, Serializable {

    /**
     * Writes follow constructor order, and createFromParcel reads by position in that same order;
     * swapping two writes, say vid and url, would hand the receiver the url as its vid without any
     * error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vid)
        parcel.writeString(default_id)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VIDBean> {
        override fun createFromParcel(parcel: Parcel): VIDBean {
            return VIDBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VIDBean?> {
            return arrayOfNulls(size)
        }
    }
}
