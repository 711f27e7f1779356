package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setTitle
import com.mk.aquafy.R

internal val AppearanceHeader = { header: DividerRowBinding ->
  header.setTitle(R.string.appearance)
}
