package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import extensions.setTitleDefaults
import com.mk.aquafy.R

internal val OtherHeader = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.other)
}
