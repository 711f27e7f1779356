package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import extensions.hideIcon
import extensions.setTitleDefaults
import com.mk.aquafy.R

internal val GeneralHeader2 = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.general)
  header.hideIcon()
}
