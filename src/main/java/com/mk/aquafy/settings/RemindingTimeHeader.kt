/*
 * Fills a divider row with the reminding-time title and its explanatory subtitle, exposing the
 * setup as a function object that takes the row binding.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

object RemindingTimeHeader : (DividerRowBinding) -> Unit {

    private fun buildRemindingTimeHeader(binding: DividerRowBinding) {
        binding.setTitle(R.string.reminding_time)
        binding.setSubtitle(R.string.reminding_time_content)
    }

    override fun invoke(binding: DividerRowBinding) {
        buildRemindingTimeHeader(binding)
    }
}
