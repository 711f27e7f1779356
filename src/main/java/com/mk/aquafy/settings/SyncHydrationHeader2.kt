package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

internal val SyncHydrationHeader2 = { header: DividerRowBinding ->
  header.setTitle(R.string.sync_hydration)
  header.setSubtitle(R.string.sync_hydration_desc)
}
