package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import extensions.hideIcon
import extensions.setTitleDefaults
import com.mk.aquafy.R

internal val UnitsHeader = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.settings_units)
  header.hideIcon()
}
