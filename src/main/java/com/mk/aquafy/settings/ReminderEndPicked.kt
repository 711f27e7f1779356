/*
 * Receives the confirmed end time and stores its millisecond value under REMINDER_TIME_END.
 */
package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import app.views.ext.setTitleOrDefault
import app.ui.PreferenceHelper
import com.mk.aquafy.settings.util.Preference

class ReminderEndPicked(
    private val binding: ThumbnailRowBinding,
    private val fragment: SettingsFragment
) : (Long, Int, Int) -> Unit {

    private fun onReminderEndPicked(millis: Long, hour: Int, minute: Int) {
        PreferenceHelper.putLong(Preference.REMINDER_TIME_END, millis)
        // Retitles the row using the fragment's time formatting of the same millisecond value; the
        // hour and minute arguments are not read.
        binding.setTitleOrDefault(s = fragment.formatTime(millis))
    }

    override fun invoke(millis: Long, hour: Int, minute: Int) {
        onReminderEndPicked(millis, hour, minute)
    }
}
