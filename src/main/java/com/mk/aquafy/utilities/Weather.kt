/*
 * Lists five weather conditions, each with a label and an integer value, passed through a Parcel
 * by constant name.
 */
package com.mk.aquafy.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class Weather(@StringRes val textRes: Int, val value: Int) : Parcelable {
    /**
     * value does not follow declaration order: it is 0 for NORMAL and grows toward both ends, for
     * example 420 for VERY_COLD and 820 for HOT.
     */
    VERY_COLD(R.string.weather_very_cold, 420),
    COLD(R.string.weather_cold, 220),
    NORMAL(R.string.weather_normal, 0),
    WARM(R.string.weather_warm, 400),
    HOT(R.string.weather_hot, 820);



    class ParcelCreator : Parcelable.Creator<Weather> {
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<Weather?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Weather> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * flags is ignored; only the name goes into the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
