/*
 * Carries a login token with its User_Info through a Parcel by writing the token, then delegating
 * to User_Info's own parcel code.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class LoginOutBean(var token: String,var userInfo: User_Info): Parcelable, Serializable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        userInfo.writeToParcel(out,flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginOutBean> {
        /**
         * Reads must follow write order: the token string first, then User_Info.CREATOR reads from
         * the same parcel position.
         */
        override fun createFromParcel(parcel: Parcel) = LoginOutBean(parcel.readString()!!,User_Info.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<LoginOutBean?>(size)
    }
}
