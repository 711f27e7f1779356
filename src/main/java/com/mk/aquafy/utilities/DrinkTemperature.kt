/*
 * Defines five drink temperatures, each with a label string, passed through a Parcel by name.
 */
package com.mk.aquafy.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class DrinkTemperature(@StringRes val textRes: Int) : Parcelable {
    ICE(R.string.temperature_ice),
    COLD(R.string.temperature_cold),
    NORMAL(R.string.temperature_normal),
    WARM(R.string.temperature_warm),
    HOT(R.string.temperature_hot);



    class ParcelCreator : Parcelable.Creator<DrinkTemperature> {
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<DrinkTemperature?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrinkTemperature> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Only the constant's name is written, and valueOf reads it back, so renaming a constant makes
     * parcels written before the rename fail to read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
