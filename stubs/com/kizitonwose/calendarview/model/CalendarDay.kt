// Stand-in for CalendarView's CalendarDay model.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate) {
    val day: Int get() = date.dayOfMonth
}
