/*
 * Configures the interval time sheet with its bounds, starting value and hour-minute format, and
 * sends confirmation to IntervalPicked with the shared label and row.
 */
package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time.TimeFormat
import com.maxkeppeler.sheets.time.TimeSheet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class IntervalSheetConfig(
    private val interval: Long,
    private val label: AtomicReference<String?>,
    private val binding: ThumbnailRowBinding
) : (TimeSheet) -> Unit {

    private fun configureIntervalSheet(sheet: TimeSheet) {
        // Limits are in seconds: 1800 for 30 minutes up to 21600 for 6 hours.
        sheet.minTime(TimeUnit.MINUTES.toSeconds(30))
        sheet.maxTime(TimeUnit.HOURS.toSeconds(6))
        // The interval is held in milliseconds, so dividing by 1000 gives the seconds the sheet
        // expects.
        sheet.currentTime(interval / 1000)
        sheet.format(TimeFormat.HH_MM)
        sheet.onPositive(
            IntervalPicked(label, binding)
        )
    }

    override fun invoke(sheet: TimeSheet) {
        configureIntervalSheet(sheet)
    }
}
