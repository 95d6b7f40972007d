/*
 * Wraps an optional DSP so it can travel in a Parcel; CREATOR rebuilds it through the
 * parcel-reading constructor.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DspData(
    var dsp: DSP?
) : Parcelable, Serializable {
    /**
     * Reads back the single value that writeToParcel wrote with writeSerializable; a null dsp
     * comes back as null through the cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as DSP?,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dsp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DspData> {
        override fun createFromParcel(parcel: Parcel): DspData {
            return DspData(parcel)
        }

        override fun newArray(size: Int): Array<DspData?> {
            return arrayOfNulls(size)
        }
    }
}
