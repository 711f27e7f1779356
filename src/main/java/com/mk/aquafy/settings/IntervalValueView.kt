/*
 * Builds the time-interval row: a title and subtitle, then the shared label as the title, an icon,
 * a click that opens the interval sheet, and visibility set by the fragment's reminder type.
 */
package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import app.views.ext.setDrawableIcon
import app.views.ext.onClick
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import app.views.ext.setTitleOrDefault
import app.views.ext.setVisible
import com.mk.aquafy.R
import com.mk.aquafy.utilities.ReminderType
import java.util.concurrent.atomic.AtomicReference

class IntervalValueView(
    private val label: AtomicReference<String?>,
    private val fragment: SettingsFragment,
    private val interval: Long
) : (ThumbnailRowBinding) -> Unit {

    private fun buildIntervalValueView(binding: ThumbnailRowBinding) {
        binding.setTitle(R.string.time_interval)
        binding.setSubtitle(ReminderType.TIME.contentRes)
        // Overrides the title set just above with the shared label text.
        binding.setTitleOrDefault(s = label.get())
        binding.setDrawableIcon(R.drawable.ic_time_interval)
        // The opener receives the same label reference, so a later pick updates the text this row
        // reads.
        binding.onClick(IntervalSheetOpener(fragment, interval, label, binding))
        // The row is visible only while the fragment reports the TIME reminder type.
        binding.setVisible(fragment.getReminderType() == ReminderType.TIME)
        // Runs after all setup, so the fragment receives a fully configured row.
        fragment.bindIntervalView(binding)
    }

    override fun invoke(binding: ThumbnailRowBinding) {
        buildIntervalValueView(binding)
    }
}
