/*
 * Lists four lifestyle levels, each with a label and separate integer values for male and female,
 * passed through a Parcel by constant name.
 */
package com.mk.aquafy.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class Lifestyle(@StringRes val textRes: Int, val maleValue: Int, val femaleValue: Int) :
    Parcelable {
    /**
     * INACTIVE holds 0 for both; each later level holds larger values, with male above female, for
     * example 340 and 315 for NORMAL.
     */
    LIFESTYLE_INACTIVE(R.string.lifestyle_inactive, 0, 0),
    LIFESTYLE_NORMAL(R.string.lifestyle_normal, 340,315),
    LIFESTYLE_ACTIVE(R.string.lifestyle_active, 650, 575),
    LIFESTYLE_VERY_ACTIVE(R.string.lifestyle_very_active, 990, 885);



    /**
     * createFromParcel throws on a null name (through !!) or on a name that matches no constant.
     */
    class ParcelCreator : Parcelable.Creator<Lifestyle> {
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<Lifestyle?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lifestyle> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
