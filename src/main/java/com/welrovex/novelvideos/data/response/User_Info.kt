/*
 * Wraps one user id so it can be put in a Parcel or serialized. writeToParcel writes user_id as a
 * single nullable string and createFromParcel reads it back, so any field added later needs a
 * write and a read at matching positions.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The guest user that a log out or revoke leaves signed in.
 */
data class User_Info(
    var user_id: String?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User_Info> {
        override fun createFromParcel(parcel: Parcel): User_Info {
            return User_Info(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User_Info?> {
            return arrayOfNulls(size)
        }
    }
}
