/*
 * Lets an optional OrderInfo pass through a Parcel by writing an int presence flag before the
 * nested order data.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable

data class SubOrderBean(
    var order_info: OrderInfo?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubOrderBean> {
        override fun createFromParcel(parcel: Parcel): SubOrderBean {
            // A flag of 0 means order_info was null and no order data follows; any other value
            // parses an OrderInfo.
            return SubOrderBean(
                if (parcel.readInt() == 0) null else
                OrderInfo.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<SubOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The flag must be written before the nested data, because createFromParcel reads it
        // first.
        if (order_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order_info?.writeToParcel(parcel, flags)
        }
    }
}
