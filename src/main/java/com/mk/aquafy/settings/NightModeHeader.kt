/*
 * Fills a divider row header with the night-mode title and the night theme description as its
 * subtitle.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

internal object NightModeHeader : (DividerRowBinding) -> Unit {
    override fun invoke(header: DividerRowBinding) {
        header.setTitle(R.string.night_mode)
        header.setSubtitle(R.string.night_theme_desc)
    }
}
