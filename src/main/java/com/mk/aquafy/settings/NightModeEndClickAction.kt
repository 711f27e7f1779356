/*
 * Handles a tap on the night mode end row by showing a clock time sheet preset to a given time.
 * The click action builds the sheet, and the nested setup class sets its starting value and
 * confirm handler. The innermost listener stores the chosen time under the automatic end
 * preference and rewrites the row title with the fragment's formatted time.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet
import com.mk.base.utils.BasePreference
import app.views.ext.setTitleOrDefault
import app.ui.PreferenceHelper

/** Opens the night mode end time sheet from settings. */
internal class NightModeEndClickAction(
    private val fragment: SettingsFragment,
    private val time: Long,
    private val row: ThumbnailRowBinding,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        showNightModeEndSheet(view)
    }

    private fun showNightModeEndSheet(view: TextView) {
        ClockTimeSheet().apply {
            show(fragment.requireActivity()) {
                NightModeEndTimeSheetSetup(fragment, time, row)(this)
            }
        }
    }

    private class NightModeEndTimeSheetSetup(
        private val fragment: SettingsFragment,
        private val time: Long,
        private val row: ThumbnailRowBinding,
    ) : (ClockTimeSheet) -> Unit {
        override fun invoke(sheet: ClockTimeSheet) {
            configureTimeSheet(sheet)
        }

        private fun configureTimeSheet(sheet: ClockTimeSheet) {
            sheet.apply {
                // The sheet opens at the time passed to the constructor rather than rereading the
                // preference, so a stale value shows if the caller passed one.
                currentTime(time)
                onPositive(NightModeEndTimeListener(row, fragment))
            }
        }

        private class NightModeEndTimeListener(
            private val row: ThumbnailRowBinding,
            private val fragment: SettingsFragment,
        ) : (Long, Int, Int) -> Unit {
            override fun invoke(time: Long, hour: Int, minute: Int) {
                onNightModeEndTimeSet(time, hour, minute)
            }

            private fun onNightModeEndTimeSet(time: Long, hour: Int, minute: Int) {
                // Only the combined time value is persisted; the separate hour and minute
                // arguments are ignored.
                PreferenceHelper.putLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_END, time)
                row.setTitleOrDefault(
                    s = fragment.formatTime(time),
                )
            }
        }
    }
}
