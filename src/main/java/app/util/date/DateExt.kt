/*
 * Converts a LocalDate to a Calendar through the zero-based month ordinal, keeping the current
 * time of day.
 */
package app.util.date

import java.time.LocalDate
import java.util.Calendar

fun LocalDate.toCalendar(): Calendar {
    return Calendar.getInstance().apply {
        set(year, month.ordinal, dayOfMonth)
    }
}
