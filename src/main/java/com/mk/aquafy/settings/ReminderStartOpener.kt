/*
 * On a click, shows a clock time sheet over the fragment's activity and has
 * ReminderStartSheetConfig preset it to the start time captured at construction.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet

class ReminderStartOpener(
    private val fragment: SettingsFragment,
    private val start: Long,
    private val binding: ThumbnailRowBinding
) : (TextView) -> Unit {

    private fun showReminderStartSheet(view: TextView) {
        ClockTimeSheet().show(fragment.requireActivity()) {
            ReminderStartSheetConfig(fragment, start, binding).invoke(this)
        }
    }

    override fun invoke(view: TextView) {
        showReminderStartSheet(view)
    }
}
