/*
 * Forwards a clicked calendar day to fragment.onDateSelected so a day-click listener can take a
 * plain function object.
 */
package com.mk.aquafy.day

import com.kizitonwose.calendarview.model.CalendarDay

internal class DayFragmentDayClickRef(
    private val fragment: DayFragment
) : Function1<CalendarDay, Unit> {
    override fun invoke(day: CalendarDay) {
        fragment.onDateSelected(day)
    }
}
