/*
 * Fills a divider row header with the about-me title and, as its subtitle, the about-me content
 * text.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

internal object AboutMeHeader : (DividerRowBinding) -> Unit {
    override fun invoke(header: DividerRowBinding) {
        header.setTitle(R.string.about_me)
        header.setSubtitle(R.string.about_me_content)
    }
}
