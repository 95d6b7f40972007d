/*
 * Parcelable list of EndRecommendItemBean entries; the parcel holds the item count followed by
 * each item's fields written inline, and CREATOR reads them back in that order.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class EndRecommendBean(val thumb_video: List<EndRecommendItemBean>) : Parcelable,
    Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many items follow, e.g. two items
        // give 2, vid, url, vid, url.
        parcel.writeInt(thumb_video.size)
        thumb_video.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndRecommendBean> {
        override fun createFromParcel(parcel: Parcel): EndRecommendBean {
            val size = parcel.readInt()
            val list = ArrayList<EndRecommendItemBean>(size)
            for (i in 0 until size) {
                list.add(EndRecommendItemBean.createFromParcel(parcel))
            }
            return EndRecommendBean(list)
        }

        override fun newArray(size: Int): Array<EndRecommendBean?> {
            return arrayOfNulls(size)
        }
    }
}
