/*
 * Bundles three nullable sub-objects and parcels each one whole through Java serialization instead
 * of field by field.
 */
package com.welrovex.novelvideos.data.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AllSku(
    var switcher: Switcher1?,
    var skus: Skus?,
    var christmas_2023: Christmas_2023?
):Parcelable,Serializable {
        /**
         * writeSerializable stores each value or its null, so the creator reads them back in this
         * same order and casts each to its nullable type; these types must be Serializable for the
         * calls to compile.
         */
        override fun writeToParcel(out: Parcel, p1: Int) {
            out.writeSerializable(switcher)
            out.writeSerializable(skus)
            out.writeSerializable(christmas_2023)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AllSku> {
            override fun createFromParcel(parcel: Parcel): AllSku {
                return AllSku(
                    parcel.readSerializable() as Switcher1?,
                    parcel.readSerializable() as Skus?,
                    parcel.readSerializable() as Christmas_2023?
                )
            }

            override fun newArray(size: Int): Array<AllSku?> {
                return arrayOfNulls(size)
            }
        }

    }
