package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import extensions.setSubtitleDefaults
import extensions.setTitleDefaults
import com.mk.aquafy.R

internal val OptionalAccessHeader = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.optional_access)
  header.setSubtitleDefaults(R.string.optional_access_content)
}
