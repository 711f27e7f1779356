/*
 * Singleton divider binder whose invoke delegates to a private helper. The helper sets the header
 * title to the sync weight string and the subtitle to its description, using setHeaderTitle rather
 * than setTitleDefaults.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import com.mk.aquafy.R
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import app.views.ext.setHeaderTitle

/** Sets up the sync weight header. */
internal object SamsungHealthSyncWeightHeader : (DividerRowBinding) -> Unit {
    override fun invoke(row: DividerRowBinding) {
        addSyncWeightHeader(row)
    }

    private fun addSyncWeightHeader(row: DividerRowBinding) {
        row.setHeaderTitle(R.string.sync_weight)
        row.setSubtitle(R.string.sync_weight_desc)
    }
}
