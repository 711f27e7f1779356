package com.mk.aquafy.day

import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.DrinkProfile

/** Combine drink profile and day into a tuple and sort drinks by date. */
internal object DayProfileMapper : (List<Any?>) -> Pair<DrinkProfile, Day?> {

    /** Combine drink profile and day into a tuple and sort drinks by date. */
    override fun invoke(values: List<Any?>): Pair<DrinkProfile, Day?> {
        val profile = values[0] as DrinkProfile
        val day = values[1] as Day?
        day?.run {
            if (drinks.size > 1)
                drinks.sortWith(DrinkDateComparator())
        }
        return Pair(profile, day)
    }
}
