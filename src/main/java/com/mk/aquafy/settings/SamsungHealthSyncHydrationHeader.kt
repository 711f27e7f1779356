/*
 * Singleton divider binder whose invoke delegates to a private helper. The helper sets the header
 * title to the sync hydration string and the subtitle to its description, using setHeaderTitle
 * rather than setTitleDefaults.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import com.mk.aquafy.R
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import app.views.ext.setHeaderTitle

/** Sets up the sync hydration header. */
internal object SamsungHealthSyncHydrationHeader : (DividerRowBinding) -> Unit {
    override fun invoke(row: DividerRowBinding) {
        addSyncHydrationHeader(row)
    }

    private fun addSyncHydrationHeader(row: DividerRowBinding) {
        row.setHeaderTitle(R.string.sync_hydration)
        row.setSubtitle(R.string.sync_hydration_desc)
    }
}
