/*
 * Holds a first-login coin reward, made of a task id, an optional send value and a coin count. It
 * can travel in a Parcel or through Java serialization.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * 发放 金币
 */
data class FirstLoginRewards(
    var task_id: Int,
    var send: String?,
    var coins: Int,
) : Parcelable, Serializable {

    // Written inline by LoginBean, so CREATOR must read the same three values in this order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(task_id)
        // A null send is written and read back as null, so the nullable field survives the round
        // trip.
        parcel.writeString(send)
        parcel.writeInt(coins)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstLoginRewards> {
        override fun createFromParcel(parcel: Parcel): FirstLoginRewards {
            return FirstLoginRewards(parcel.readInt(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<FirstLoginRewards?> {
            return arrayOfNulls(size)
        }
    }
}
