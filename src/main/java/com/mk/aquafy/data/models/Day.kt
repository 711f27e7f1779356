/*
 * Firestore model for one day's goal and drinks, and also Parcelable. Date and id are excluded
 * from Firestore, so they live only in memory and in parcels. writeToParcel and DayCreator must
 * write and read the same fields in the same order, or the values shift.
 */
package com.mk.aquafy.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.hydration.StatsCalculator
import app.ui.DateFormatter
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Firestore skips document fields that have no matching property here; the default goal is
 * computed from a default DrinkProfile.
 */
@IgnoreExtraProperties
@Keep
data class Day(
    @get:PropertyName(FIELD_GOAL)
    @set:PropertyName(FIELD_GOAL)
    var goal: Double = StatsCalculator.calculateGoal(DrinkProfile()),
    @get:PropertyName(FIELD_DRINKS)
    @set:PropertyName(FIELD_DRINKS)
    var drinks: ArrayList<Drink> = arrayListOf(),
    @field:Exclude
    @get:Exclude
    @set:Exclude
    var date: String = DateFormatter.today(),
    @field:Exclude
    @get:Exclude
    @set:Exclude
    var id: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(goal)
        // The size goes first so the creator knows how many Drink records follow; two drinks give
        // goal, 2, drink, drink, date, id.
        out.writeInt(drinks.size)
        drinks.forEach { drink ->
            drink.writeToParcel(out, flags)
        }
        out.writeString(date)
        out.writeString(id)
    }

    companion object {
        const val FIELD_DRINKS = "drinks"
        const val FIELD_GOAL = "goal"
        @JvmField
        val CREATOR: Parcelable.Creator<Day> = DayCreator()
    }

    class DayCreator : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            val newGoal = parcel.readDouble()
            val drinksSize = parcel.readInt()
            val drinks = ArrayList<Drink>(drinksSize)
            for (i in 0 until drinksSize) {
                drinks.add(Drink.CREATOR.createFromParcel(parcel))
            }
            // writeToParcel always writes non-null date and id strings, so these !! reads hold for
            // parcels it produced.
            return Day(
                newGoal,
                drinks,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Day?> = arrayOfNulls(size)
    }
}
