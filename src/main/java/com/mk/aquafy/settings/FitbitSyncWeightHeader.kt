/*
 * Header lambda that gives the divider row the sync weight title, with its description as
 * subtitle.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R
import app.views.ext.setTitleDefaults

internal val FitbitSyncWeightHeader = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.sync_weight)
  header.setSubtitle(R.string.sync_weight_desc)
}
