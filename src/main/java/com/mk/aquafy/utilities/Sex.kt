/*
 * Lists three sex options, each with a label and an integer value, passed through a Parcel by
 * constant name.
 */
package com.mk.aquafy.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class Sex(@StringRes val textRes: Int, val value: Int) : Parcelable {
    /**
     * OTHER's value, 24, lies between MALE's 25 and FEMALE's 23. Parcels store names, not
     * ordinals, so reordering these constants does not affect reading.
     */
    MALE(R.string.sex_male, 25),
    FEMALE(R.string.sex_female, 23),
    OTHER(R.string.sex_other, 24);



    class ParcelCreator : Parcelable.Creator<Sex> {
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<Sex?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sex> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
