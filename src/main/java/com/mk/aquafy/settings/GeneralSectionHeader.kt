/*
 * Sets a divider row's title to the general string and hides its icon, running as a function
 * object that receives the row binding.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.hideIcon
import app.views.ext.setTitle
import com.mk.aquafy.R

object GeneralSectionHeader : (DividerRowBinding) -> Unit {

    private fun buildGeneralSectionHeader(binding: DividerRowBinding) {
        binding.setTitle(R.string.general)
        binding.hideIcon()
    }

    override fun invoke(binding: DividerRowBinding) {
        buildGeneralSectionHeader(binding)
    }
}
