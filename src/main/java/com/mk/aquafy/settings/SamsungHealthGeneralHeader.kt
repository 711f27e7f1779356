/*
 * Singleton header binder that sets the general title with plain setTitle, not setTitleDefaults,
 * and hides the icon.
 */
package com.mk.aquafy.settings

import com.mk.aquafy.R
import app.views.ext.hideIcon
import app.views.ext.setTitle
import app.ui.binding.DividerRowBinding

internal object SamsungHealthGeneralHeader : (DividerRowBinding) -> Unit {

    override fun invoke(row: DividerRowBinding) {
        row.setTitle(R.string.general)
        row.hideIcon()
    }
}
