/*
 * Fills a divider row with the day-mode title and its description subtitle, exposing that setup as
 * a function object that takes the row binding.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

object DayModeHeader : (DividerRowBinding) -> Unit {

    private fun buildDayModeHeader(binding: DividerRowBinding) {
        binding.setTitle(R.string.day_mode)
        binding.setSubtitle(R.string.day_theme_desc)
    }

    override fun invoke(binding: DividerRowBinding) {
        buildDayModeHeader(binding)
    }
}
