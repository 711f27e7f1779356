/*
 * Formats durations as text with sized spans and converts between java.time values and ISO-8601
 * instant strings. formatDuration splits milliseconds into days, hours and minutes and appends
 * each shown part as a large number followed by a small unit code, with sizes and codes taken from
 * the application context's resources. The string helpers parse zoned date-time text and write UTC
 * in the ISO_INSTANT form, and the functions at the end delegate to them.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.append

import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.R

object DateFormatter {

fun formatDuration(duration: Long, onlyDaysHoursAndMinutes: Boolean = false): SpannableStringBuilder =
    SpannableStringBuilder().apply {
        // A zero or negative duration yields an empty builder.
        if (duration > 0) {
            // Each unit is the total minus the larger units: 90061000 ms gives 1 day, 25 - 24 = 1
            // hour, 1501 - 60 - 1440 = 1 minute and 90061 - 60 - 3600 - 86400 = 1 second.
            val days = TimeUnit.MILLISECONDS.toDays(duration).toInt()
            val hours = (TimeUnit.MILLISECONDS.toHours(duration) - TimeUnit.DAYS.toHours(days.toLong())).toInt()
            val minutes = (TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours.toLong()) - TimeUnit.DAYS.toMinutes(
                days.toLong())).toInt()
            val seconds: Int = (TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes.toLong()) - TimeUnit.HOURS.toSeconds(
                hours.toLong()) - TimeUnit.DAYS.toSeconds(days.toLong())).toInt()

            val textSize = BaseApp.ctx.resources.getDimensionPixelSize(R.dimen.textSizeBiggest)
            val rescanTextSize = BaseApp.ctx.resources.getDimensionPixelSize(R.dimen.textSizeSmallest)

            if (days > 0) {
                append(days.toString(), AbsoluteSizeSpan(textSize))
                append(BaseApp.ctx.getString(R.string.day_code), AbsoluteSizeSpan(rescanTextSize))
                append("  ")
            }

            if (hours > 0) {
                append(hours.toString(), AbsoluteSizeSpan(textSize))
                append(BaseApp.ctx.getString(R.string.hour_code), AbsoluteSizeSpan(rescanTextSize))
                append(" ")
            }

            // Zero minutes are still shown unless onlyDaysHoursAndMinutes is set and both days and
            // hours are non-zero; 30000 ms therefore shows one minute.
            if (minutes > 0 || (!onlyDaysHoursAndMinutes && (hours == 0 || days == 0))) {
                // Leftover seconds round the minutes up, so 1 minute 1 second shows as 2 minutes,
                // and seconds are never written themselves.
                append((if (seconds > 0) minutes.inc() else minutes).toString(), AbsoluteSizeSpan(textSize))
                append(BaseApp.ctx.getString(R.string.minute_code), AbsoluteSizeSpan(rescanTextSize))
                append(" ")
            }
        }
    }

/**
 * The text must carry an offset or zone, and the local date-time keeps the parsed offset's
 * wall-clock time without converting it to the device zone.
 */
fun localDateTime(dateTimeInstant: CharSequence): LocalDateTime = ZonedDateTime.parse(dateTimeInstant).toLocalDateTime()

fun instant(dateTimeInstant: CharSequence): Instant = ZonedDateTime.parse(dateTimeInstant).toInstant()

fun nowIsoInstant(): String = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)

/**
 * The date's midnight is treated as UTC, so the result always ends in T00:00:00Z.
 */
fun formatLocalDate(date: LocalDate): String = ZonedDateTime.of(date.atStartOfDay(), ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)

/**
 * The date-time is read as UTC with no zone conversion.
 */
fun formatLocalDatetime(dateTime: LocalDateTime): String = ZonedDateTime.of(dateTime, ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)

fun getFormattedTimeCountdown(duration: Long): SpannableStringBuilder = formatDuration(duration)

fun toLocalDateTime(dateTimeInstant: CharSequence): LocalDateTime = localDateTime(dateTimeInstant)

fun toInstant(dateTimeInstant: CharSequence): Instant = instant(dateTimeInstant)

fun toDate(date: LocalDate): String = formatLocalDate(date)

fun format(dateTime: LocalDateTime): String = formatLocalDatetime(dateTime)

/**
 * Today's date comes from the system default zone and is then written as UTC midnight.
 */
fun today(): String = formatLocalDate(LocalDate.now())
}
