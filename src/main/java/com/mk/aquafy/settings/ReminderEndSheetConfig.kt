/*
 * Presets a clock sheet to the end time it was given and routes confirmation to ReminderEndPicked,
 * which saves and shows the new value.
 */
package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet

class ReminderEndSheetConfig(
    private val fragment: SettingsFragment,
    private val end: Long,
    private val binding: ThumbnailRowBinding
) : (ClockTimeSheet) -> Unit {

    private fun configureReminderEndSheet(sheet: ClockTimeSheet) {
        sheet.currentTime(end)
        sheet.onPositive(ReminderEndPicked(binding, fragment))
    }

    override fun invoke(sheet: ClockTimeSheet) {
        configureReminderEndSheet(sheet)
    }
}
