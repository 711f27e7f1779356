package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import extensions.setSubtitleDefaults
import extensions.setTitleDefaults
import com.mk.aquafy.R

internal val SyncWeightHeader2 = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.sync_weight)
  header.setSubtitleDefaults(R.string.sync_weight_desc)
}
