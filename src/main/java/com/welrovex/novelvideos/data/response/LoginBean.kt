/*
 * Login response that bundles binding info, uids, the token, user info, first-login rewards and a
 * type. writeToParcel and createFromParcel must visit the fields in the same order because a
 * Parcel is read sequentially. Oauth, UserInfo and FirstLoginRewards are written and read by their
 * own methods in between.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class LoginBean(
    var oauth:Oauth?,//绑定信息
    var old_uid:Int,//旧用户uid
    var is_new_binding: Boolean?,//是否新绑定
    var is_same_user:Boolean,
    var token:String,
    var user_info:UserInfo,//用户信息
    var first_login_rewards:FirstLoginRewards,
    var type:String,
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable oauth gets a presence int first: 0 means absent, and 1 means its data
        // follows.
        oauth.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeInt(old_uid)
        // The nullable flag uses the same scheme: false becomes 1 then 0, and null becomes a lone
        // 0.
        is_new_binding.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeInt(if (is_same_user) 1 else 0)
        parcel.writeString(token)
        user_info.writeToParcel(parcel, flags)
        first_login_rewards.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            // Arguments are evaluated left to right, which matches the write order. A null token
            // or type string throws on !!.
            return LoginBean(
                if (parcel.readInt() == 0) null else Oauth.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                UserInfo.CREATOR.createFromParcel(parcel),
                FirstLoginRewards.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
