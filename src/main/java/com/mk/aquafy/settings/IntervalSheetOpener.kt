/*
 * On a click, shows a time sheet over the fragment's activity and configures it through
 * IntervalSheetConfig inside the show block.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import com.maxkeppeler.sheets.time.TimeSheet
import java.util.concurrent.atomic.AtomicReference

class IntervalSheetOpener(
    private val fragment: SettingsFragment,
    private val interval: Long,
    private val label: AtomicReference<String?>,
    private val binding: ThumbnailRowBinding
) : (TextView) -> Unit {

    private fun showIntervalSheet(view: TextView) {
        TimeSheet().show(fragment.requireActivity()) {
            // The interval was captured at construction and IntervalPicked does not change it, so
            // the sheet opens at that value.
            IntervalSheetConfig(interval, label, binding).invoke(this)
        }
    }

    override fun invoke(view: TextView) {
        showIntervalSheet(view)
    }
}
