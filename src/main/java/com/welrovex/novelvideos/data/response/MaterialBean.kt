/*
 * Holds a material URL and an optional drama number, and moves both through a Parcel as two
 * strings in a fixed order.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MaterialBean(var material_url:String="",var drama_num:String? = null) : Serializable,Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(material_url)
        out.writeString(drama_num)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MaterialBean> {
        /**
         * Only material_url is forced non-null on read, so a null drama_num comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = MaterialBean(parcel.readString()!!,parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<MaterialBean?>(size)
    }
}
