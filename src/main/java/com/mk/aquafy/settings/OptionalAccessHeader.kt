package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R

internal val OptionalAccessHeader = { header: DividerRowBinding ->
  header.setTitle(R.string.optional_access)
  header.setSubtitle(R.string.optional_access_content)
}
