/*
 * Maps each measurement system to its label and three UnitType values: a small liquid unit, a
 * large liquid unit and a weight unit. Constants pass through a Parcel by name.
 */
package com.mk.aquafy.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class UnitSystem(@StringRes val textRes: Int, val liquidUnit: UnitType, val liquidUnitLarge: UnitType, val weightUnit: UnitType) :
    Parcelable {
    /**
     * METRIC uses ML, L and KG; IMPERIAL fills the same three slots with FLUID_OUNCE, CUP and LBS.
     */
    METRIC(R.string.metric_system, UnitType.ML, UnitType.L, UnitType.KG),
    IMPERIAL(R.string.imperial_system, UnitType.FLUID_OUNCE, UnitType.CUP, UnitType.LBS);



    /**
     * Reading throws an exception for a null name or one that matches no constant.
     */
    class ParcelCreator : Parcelable.Creator<UnitSystem> {
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<UnitSystem?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitSystem> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
