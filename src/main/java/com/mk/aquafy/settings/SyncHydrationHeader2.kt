package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import extensions.setSubtitleDefaults
import extensions.setTitleDefaults
import com.mk.aquafy.R

internal val SyncHydrationHeader2 = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.sync_hydration)
  header.setSubtitleDefaults(R.string.sync_hydration_desc)
}
