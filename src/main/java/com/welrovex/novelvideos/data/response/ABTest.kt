/*
 * Holds a flow string and a nullable int, and lets them travel either in a Parcel or through Java
 * serialization.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ABTest(
    var user_1st_open_app_flow:String?,
    var can_pop_vote_win:Int?=0
):Parcelable,Serializable {
    /**
     * Fields are written in a fixed order, the string then the int with its presence marker, and
     * createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(user_1st_open_app_flow)
        // a 0 marks null; otherwise a 1 precedes the value
        if (can_pop_vote_win == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(can_pop_vote_win!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ABTest> {
        override fun createFromParcel(parcel: Parcel): ABTest {
            return ABTest(
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ABTest?> {
            return arrayOfNulls(size)
        }
    }

}
