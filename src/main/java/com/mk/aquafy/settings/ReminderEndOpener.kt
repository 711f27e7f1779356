/*
 * On a click, shows a clock time sheet over the fragment's activity and has ReminderEndSheetConfig
 * preset it to the end time captured at construction.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet

class ReminderEndOpener(
    private val fragment: SettingsFragment,
    private val end: Long,
    private val binding: ThumbnailRowBinding
) : (TextView) -> Unit {

    private fun showReminderEndSheet(view: TextView) {
        ClockTimeSheet().show(fragment.requireActivity()) {
            ReminderEndSheetConfig(fragment, end, binding).invoke(this)
        }
    }

    override fun invoke(view: TextView) {
        showReminderEndSheet(view)
    }
}
