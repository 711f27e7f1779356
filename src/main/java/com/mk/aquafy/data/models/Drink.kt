/*
 * Firestore model for one logged drink, with explicit stored field names, and also Parcelable.
 * Equality and hashing use all ten properties, including the id, so two drinks with the same
 * contents but different ids are not equal. The parcel holds the strings, capacity, temperature,
 * factor and icon, then color and fitbitId each as a flag followed by an optional value, then id.
 * DrinkCreator reads them back in exactly that order.
 */
package com.mk.aquafy.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.DateFormatter
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.mk.aquafy.utilities.DrinkTemperature
import java.util.UUID

/**
 * The id defaults to a fresh random UUID, so each new Drink gets its own id unless one is passed
 * in.
 */
@IgnoreExtraProperties
@Keep
data class Drink(
    @get:PropertyName(FIELD_TITLE)
    @set:PropertyName(FIELD_TITLE)
    var title: String = "",
    @get:PropertyName(FIELD_DESC)
    @set:PropertyName(FIELD_DESC)
    var desc: String? = null,
    @get:PropertyName(FIELD_DATE)
    @set:PropertyName(FIELD_DATE)
    var date: String = DateFormatter.today(),
    @get:PropertyName(FIELD_CAPACITY)
    @set:PropertyName(FIELD_CAPACITY)
    var capacityInMl: Long = 200,
    @get:PropertyName(FIELD_TEMPERATURE)
    @set:PropertyName(FIELD_TEMPERATURE)
    var temperature: DrinkTemperature = DrinkTemperature.NORMAL,
    @get:PropertyName(FIELD_FACTOR)
    @set:PropertyName(FIELD_FACTOR)
    var factor: Int = 100,
    @get:PropertyName(FIELD_ICON)
    @set:PropertyName(FIELD_ICON)
    var icon: String? = null,
    @get:PropertyName(FIELD_COLOR)
    @set:PropertyName(FIELD_COLOR)
    var color: Int? = null,
    @get:PropertyName(FIELD_FITBIT_ID)
    @set:PropertyName(FIELD_FITBIT_ID)
    var fitbitId: Long? = null,
    @get:PropertyName(FIELD_ID)
    @set:PropertyName(FIELD_ID)
    var id: String = UUID.randomUUID().toString()
) : Parcelable {
    // The default templates name their fields this way.
    constructor(name: String, ml: Long, iconEntryName: String?, color: Int? = null) :
        this(title = name, capacityInMl = ml, icon = iconEntryName, color = color)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null or for an object of any other runtime class.
        if (javaClass != other?.javaClass) return false

        other as Drink

        if (title != other.title) return false
        if (desc != other.desc) return false
        if (date != other.date) return false
        if (capacityInMl != other.capacityInMl) return false
        if (temperature != other.temperature) return false
        if (factor != other.factor) return false
        if (icon != other.icon) return false
        if (color != other.color) return false
        if (fitbitId != other.fitbitId) return false
        if (id != other.id) return false

        return true
    }

    /**
     * A null value adds 0; color adds its Int value directly.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + capacityInMl.hashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + factor
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (color ?: 0)
        result = 31 * result + (fitbitId?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    // Capacity scaled by the factor, which is given in percent
    @get:Exclude
    val capacityInMlRaw: Double
        get() = capacityInMl.toDouble() * (factor / 100.0)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeString(date)
        out.writeLong(capacityInMl)
        // The temperature writes itself here, and the creator reads it in this same slot with
        // DrinkTemperature.CREATOR.
        temperature.writeToParcel(out, flags)
        out.writeInt(factor)
        out.writeString(icon)
        // The 0/1 flag lets null come back as null: a null color writes only 0, while color 5
        // writes 1 and then 5.
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(color!!)
        }
        if (fitbitId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fitbitId!!)
        }
        out.writeString(id)
    }

    companion object {
        const val FIELD_TITLE = "title"
        const val FIELD_DESC = "desc"
        const val FIELD_DATE = "date"
        const val FIELD_CAPACITY = "capacity"
        const val FIELD_TEMPERATURE = "temperature"
        const val FIELD_FACTOR = "factor"
        const val FIELD_ICON = "icon"
        const val FIELD_COLOR = "color"
        const val FIELD_FITBIT_ID = "fitbitId"
        const val FIELD_ID = "id"
        @JvmField
        val CREATOR: Parcelable.Creator<Drink> = DrinkCreator()
    }

    class DrinkCreator : Parcelable.Creator<Drink> {
        /**
         * Arguments are evaluated left to right, matching the write order, and each flag read
         * decides whether a value follows it. The !! on title, date and id hold because
         * writeToParcel always writes non-null strings in those slots.
         */
        override fun createFromParcel(parcel: Parcel): Drink = Drink(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readLong(),
            DrinkTemperature.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Drink?> = arrayOfNulls(size)
    }
}
