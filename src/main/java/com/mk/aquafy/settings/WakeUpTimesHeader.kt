/*
 * Fills a divider row with the wake-up-times title and the matching description subtitle from
 * string resources.
 */
package com.mk.aquafy.settings

import com.mk.aquafy.R
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import app.ui.binding.DividerRowBinding

internal object WakeUpTimesHeader : (DividerRowBinding) -> Unit {

    override fun invoke(row: DividerRowBinding) {
        row.setTitle(R.string.wake_up_times)
        row.setSubtitle(R.string.wake_up_times_desc)
    }
}
