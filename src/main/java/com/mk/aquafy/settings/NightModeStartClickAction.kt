/*
 * Handles a tap on the night mode start row by opening a clock time sheet preset to a supplied
 * time. The click action creates the sheet and the setup class sets the initial time and the
 * confirm callback. On confirmation the listener writes the time to the automatic start preference
 * and updates the row title with the fragment's formatted version.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet
import com.mk.base.utils.BasePreference
import app.views.ext.setTitleOrDefault
import app.ui.PreferenceHelper

/** Opens the night mode start time sheet from settings. */
internal class NightModeStartClickAction(
    private val fragment: SettingsFragment,
    private val time: Long,
    private val row: ThumbnailRowBinding,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        showNightModeStartSheet(view)
    }

    private fun showNightModeStartSheet(view: TextView) {
        ClockTimeSheet().apply {
            show(fragment.requireActivity()) {
                NightModeStartTimeSheetSetup(fragment, time, row)(this)
            }
        }
    }

    private class NightModeStartTimeSheetSetup(
        private val fragment: SettingsFragment,
        private val time: Long,
        private val row: ThumbnailRowBinding,
    ) : (ClockTimeSheet) -> Unit {
        override fun invoke(sheet: ClockTimeSheet) {
            configureTimeSheet(sheet)
        }

        private fun configureTimeSheet(sheet: ClockTimeSheet) {
            sheet.apply {
                // The starting value is the time given when this action was built, not a fresh
                // read of the stored preference.
                currentTime(time)
                onPositive(NightModeStartTimeListener(row, fragment))
            }
        }

        private class NightModeStartTimeListener(
            private val row: ThumbnailRowBinding,
            private val fragment: SettingsFragment,
        ) : (Long, Int, Int) -> Unit {
            override fun invoke(time: Long, hour: Int, minute: Int) {
                onNightModeStartTimeSet(time, hour, minute)
            }

            private fun onNightModeStartTimeSet(time: Long, hour: Int, minute: Int) {
                // The preference is saved before the title changes, and hour and minute go unused.
                PreferenceHelper.putLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_START, time)
                row.setTitleOrDefault(
                    s = fragment.formatTime(time),
                )
            }
        }
    }
}
