/*
 * Header lambda that labels the row with the general string and hides its icon.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.hideIcon
import app.views.ext.setTitle
import com.mk.aquafy.R
import app.views.ext.setTitleDefaults

internal val FitbitGeneralHeader = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.general)
  header.hideIcon()
}
