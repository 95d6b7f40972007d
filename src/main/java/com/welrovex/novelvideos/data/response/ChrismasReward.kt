/*
 * Holds four nullable reward fields and lets them pass through an Android Parcel as well as
 * through Java serialization. writeToParcel writes each field as a presence int, 0 for null and 1
 * otherwise, followed by the value when it is present. Creator reads the fields back in the same
 * order, so the two must change together. CREATOR exposes Creator to the framework.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ChrismasReward(
    var btn_disable:Boolean?,
    var total_cnt:Int?,
    var received_cnt:Int?,
    var bonus:Int?
): Parcelable, Serializable {
    class Creator : Parcelable.Creator<ChrismasReward> {
        override fun createFromParcel(parcel: Parcel): ChrismasReward {
            return ChrismasReward(
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChrismasReward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChrismasReward> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (btn_disable == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (btn_disable!!) 1 else 0)
        }

        if (total_cnt == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(total_cnt!!)
        }

        if (received_cnt == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(received_cnt!!)
        }

        if (bonus == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(bonus!!)
        }
    }
}
