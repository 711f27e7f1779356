/*
 * Handles a confirmed reminder interval: it stores the value in milliseconds, puts the formatted
 * countdown into the shared label, and shows that label as the row title.
 */
package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import app.views.ext.setTitleOrDefault
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import com.mk.aquafy.settings.util.Preference
import java.util.concurrent.atomic.AtomicReference

class IntervalPicked(
    private val label: AtomicReference<String?>,
    private val binding: ThumbnailRowBinding
) : (Long) -> Unit {

    private fun onIntervalPicked(seconds: Long) {
        // The sheet reports seconds, so 5400 seconds becomes 5400000 milliseconds before it is
        // stored.
        val millis = seconds * 1000
        PreferenceHelper.putLong(Preference.REMINDER_TIME_INTERVAL,millis)
        label.set(DateFormatter.getFormattedTimeCountdown(millis).toString())
        // Reads back the label it just set, so the row shows the same text that other holders of
        // the reference now see.
        binding.setTitleOrDefault(s = label.get())
    }

    override fun invoke(seconds: Long) {
        onIntervalPicked(seconds)
    }
}
