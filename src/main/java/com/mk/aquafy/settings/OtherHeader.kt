package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setTitle
import com.mk.aquafy.R

internal val OtherHeader = { header: DividerRowBinding ->
  header.setTitle(R.string.other)
}
