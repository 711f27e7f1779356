package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import extensions.setTitleDefaults
import com.mk.aquafy.R

internal val AppearanceHeader = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.appearance)
}
