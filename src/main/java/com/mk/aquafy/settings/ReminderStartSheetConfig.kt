/*
 * Presets a clock sheet to the start time it was given and routes confirmation to
 * ReminderStartPicked, which saves and shows the new value.
 */
package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet

class ReminderStartSheetConfig(
    private val fragment: SettingsFragment,
    private val start: Long,
    private val binding: ThumbnailRowBinding
) : (ClockTimeSheet) -> Unit {

    private fun configureReminderStartSheet(sheet: ClockTimeSheet) {
        sheet.currentTime(start)
        sheet.onPositive(ReminderStartPicked(binding, fragment))
    }

    override fun invoke(sheet: ClockTimeSheet) {
        configureReminderStartSheet(sheet)
    }
}
