/*
 * Lets a nullable EpisodeInfoBean list travel as Serializable or through a Parcel. writeToParcel
 * writes a presence flag, a count and each episode, and CREATOR reads them back in the same order,
 * so the two sides must change together.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RecommedList(
        var list: ArrayList<EpisodeInfoBean>?
): Serializable, Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The local copy lets the null check smart-cast the mutable property.
		val list = list
		// A leading 0/1 flag marks whether the list is present
		if (list == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(list.size)
			list.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RecommedList> {
		override fun createFromParcel(parcel: Parcel): RecommedList {
			val list = if (parcel.readInt() == 0) {
				null
			} else {
				// This count fixes how many episodes are read, so each episode must read back
				// exactly what it wrote.
				val size = parcel.readInt()
				ArrayList<EpisodeInfoBean>(size).apply {
					for (i in 0 until size) {
						val bean = EpisodeInfoBean.createFromParcel(parcel)
						add(bean)
					}
				}
			}
			return RecommedList(list)
		}

		override fun newArray(size: Int): Array<RecommedList?> {
			return arrayOfNulls(size)
		}

	}

}
