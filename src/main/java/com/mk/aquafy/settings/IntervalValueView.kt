package com.mk.aquafy.settings

import app.ui.binding.ThumbnailRowBinding
import ext.setDrawableIcon
import ext.setOnTextClick
import ext.setSubtitle
import ext.setTitle
import ext.setTitleOrDefault
import ext.setVisible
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
        binding.setTitleOrDefault(value = label.get())
        binding.setDrawableIcon(R.drawable.ic_time_interval)
        binding.setOnTextClick(IntervalSheetOpener(fragment, interval, label, binding))
        binding.setVisible(fragment.reminderType == ReminderType.TIME)
        fragment.bindIntervalView(binding)
    }

    override fun invoke(binding: ThumbnailRowBinding) {
        buildIntervalValueView(binding)
    }
}
