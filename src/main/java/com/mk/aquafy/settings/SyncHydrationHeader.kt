/*
 * Fills a divider row with the sync-hydration title and its description subtitle, exposing the
 * setup as a function object that takes the row binding.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

object SyncHydrationHeader : (DividerRowBinding) -> Unit {

    private fun buildSyncHydrationHeader(binding: DividerRowBinding) {
        binding.setTitle(R.string.sync_hydration)
        binding.setSubtitle(R.string.sync_hydration_desc)
    }

    override fun invoke(binding: DividerRowBinding) {
        buildSyncHydrationHeader(binding)
    }
}
