/*
 * Converts LocalDate values to and from ISO-8601 yyyy-MM-dd text; parsing malformed text throws
 * DateTimeParseException.
 */
package app.drink.schedule

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateUtils {

    companion object {

        @JvmStatic
        fun formatDate(date: LocalDate): String {
            return date.format(DateTimeFormatter.ISO_DATE)
        }

        @JvmStatic
        fun parseDate(date: String): LocalDate {
            return LocalDate.parse(date)
        }
    }
}
