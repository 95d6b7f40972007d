/*
 * Carries a titled episode list that can cross process boundaries as a Parcelable; writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order: title, a null flag,
 * then the size and each episode.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class VideoInfoItemBean(
    val title: String?,
    var list: MutableList<EpisodeInfoBean>?
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A 0 flag stands for a null list, so reading gives back null rather than an empty list; a
        // 1 is followed by the size and the episodes.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list?.size ?: 0)
            list?.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VideoInfoItemBean> {
        override fun createFromParcel(parcel: Parcel): VideoInfoItemBean {
            val title = parcel.readString()
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) { EpisodeInfoBean.CREATOR.createFromParcel(parcel) }
            }
            return VideoInfoItemBean(title, list)
        }

        override fun newArray(size: Int): Array<VideoInfoItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfoItemBean> = Creator()
    }
}
