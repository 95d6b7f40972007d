/*
 * Carries a sign-in's access and refresh tokens as a Parcelable that is also Serializable.
 * writeToParcel writes access_token then refresh_token, and createFromParcel reads two strings
 * back in that same order, so both sides must change together.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The social account tokens returned by a sign-in.
 */
data class Oauth(
    var access_token: String?,
    var refresh_token: String?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(refresh_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Oauth> {
        override fun createFromParcel(parcel: Parcel): Oauth {
            return Oauth(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Oauth?> {
            return arrayOfNulls(size)
        }
    }
}
