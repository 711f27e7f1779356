/*
 * Holds one person's hydration settings and their drinks, saved to Firestore and passed between
 * Android components as a Parcelable. Firestore maps only the seven annotated properties, using
 * the FIELD_ constants as document keys. id and drinks are excluded from Firestore but still
 * travel in the parcel. writeToParcel and Creator.createFromParcel must handle fields in exactly
 * the same order, or every later value is read from the wrong bytes.
 */
package com.mk.aquafy.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.mk.aquafy.utilities.Lifestyle
import com.mk.aquafy.utilities.Sex
import com.mk.aquafy.utilities.Weather

@IgnoreExtraProperties
@Keep
data class DrinkProfile(
    @get:PropertyName(FIELD_SEX)
    @set:PropertyName(FIELD_SEX)
    var sex: Sex = Sex.OTHER,

    @get:PropertyName(FIELD_PREGNANT)
    @set:PropertyName(FIELD_PREGNANT)
    var pregnant: Boolean = false,

    @get:PropertyName(FIELD_BREAST_FEEDING)
    @set:PropertyName(FIELD_BREAST_FEEDING)
    var breastFeeding: Boolean = false,

    @get:PropertyName(FIELD_WEIGHT)
    @set:PropertyName(FIELD_WEIGHT)
    var weightKg: Double = 50.0,

    @get:PropertyName(FIELD_LIFESTYLE)
    @set:PropertyName(FIELD_LIFESTYLE)
    var lifestyle: Lifestyle = Lifestyle.LIFESTYLE_NORMAL,

    @get:PropertyName(FIELD_WEATHER)
    @set:PropertyName(FIELD_WEATHER)
    var weather: Weather = Weather.NORMAL,

    @get:PropertyName(FIELD_BONUS)
    @set:PropertyName(FIELD_BONUS)
    var bonusInMl: Long = 0,

    @field:Exclude
    @get:Exclude
    @set:Exclude
    var id: String = "",

    @field:Exclude
    @get:Exclude
    @set:Exclude
    var drinks: MutableList<Drink> = mutableListOf()
) : Parcelable {

    /**
     * Booleans go out as 1 or 0. The drinks list goes out as its size followed by each item, so
     * three drinks write 3 and then three Drink records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        sex.writeToParcel(this, flags)
        writeInt(if (pregnant) 1 else 0)
        writeInt(if (breastFeeding) 1 else 0)
        writeDouble(weightKg)
        lifestyle.writeToParcel(this, flags)
        weather.writeToParcel(this, flags)
        writeLong(bonusInMl)
        writeString(id)
        writeInt(drinks.size)
        drinks.forEach {
            it.writeToParcel(this, flags)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        /**
         * These strings are the stored key names, so weightKg is saved as "weight" and bonusInMl
         * as "bonus".
         */
        const val FIELD_SEX = "sex"
        const val FIELD_PREGNANT = "pregnant"
        const val FIELD_BREAST_FEEDING = "breastFeeding"
        const val FIELD_WEIGHT = "weight"
        const val FIELD_LIFESTYLE = "lifestyle"
        const val FIELD_WEATHER = "weather"
        const val FIELD_BONUS = "bonus"

        @JvmField
        val CREATOR: Parcelable.Creator<DrinkProfile> = Creator()
    }

    // Reads the fields in the same order as writeToParcel writes them.
    class Creator : Parcelable.Creator<DrinkProfile> {

        override fun createFromParcel(parcel: Parcel): DrinkProfile {
            // Any nonzero int reads back as true. The list is sized from the count written first,
            // then filled by calling Drink.CREATOR that many times.
            return DrinkProfile(
                sex = Sex.CREATOR.createFromParcel(parcel),
                pregnant = parcel.readInt() != 0,
                breastFeeding = parcel.readInt() != 0,
                weightKg = parcel.readDouble(),
                lifestyle = Lifestyle.CREATOR.createFromParcel(parcel),
                weather = Weather.CREATOR.createFromParcel(parcel),
                bonusInMl = parcel.readLong(),
                id = parcel.readString()!!,
                drinks = MutableList(parcel.readInt()) { Drink.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<DrinkProfile?> {
            return arrayOfNulls(size)
        }
    }
}
