package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.hideIcon
import app.views.ext.setTitle
import com.mk.aquafy.R

internal val UnitsHeader = { header: DividerRowBinding ->
  header.setTitle(R.string.settings_units)
  header.hideIcon()
}
