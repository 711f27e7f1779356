/*
 * Handles a time pick: it keeps the captured date-time's day, sets the chosen hour and minute,
 * stores the result formatted on the drink, and replaces the original entry.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

import app.ui.DateFormatter

import java.time.LocalDateTime

internal class DayFragmentTimeSet(
    private val time: LocalDateTime,
    private val drink: Drink,
    private val fragment: DayFragment,
    private val originalDrink: Drink
) : (Long, Int, Int) -> Unit {
    /**
     * The date argument is not read. For example, a captured 08:30 with hours 14 and minutes 5
     * gives 14:05 on the same day, with seconds unchanged.
     */
    override fun invoke(date: Long, hours: Int, minutes: Int) {
        drink.date = DateFormatter.format(
            time.withHour(hours).withMinute(minutes)
        )
        fragment.getDayViewModel().replaceDrink(drink, originalDrink)
    }
}
