/*
 * Sets a divider row's title to the data string resource.
 */
package com.mk.aquafy.settings

import com.mk.aquafy.R
import app.views.ext.setTitle
import app.ui.binding.DividerRowBinding

/**
 * Can be passed wherever a function taking the row is expected.
 */
internal object DataHeader : (DividerRowBinding) -> Unit {

    override fun invoke(row: DividerRowBinding) {
        row.setTitle(R.string.data)
    }
}
