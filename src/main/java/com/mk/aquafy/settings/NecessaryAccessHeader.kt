/*
 * Fills a divider row header with the necessary-access title and explanation, and hides its icon.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.hideIcon
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

internal object NecessaryAccessHeader : (DividerRowBinding) -> Unit {
    override fun invoke(header: DividerRowBinding) {
        header.setTitle(R.string.necessary_access)
        header.setSubtitle(R.string.necessary_access_content)
        header.hideIcon()
    }
}
