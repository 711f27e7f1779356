/*
 * Fills a divider row for the optional access section with a title through setTitleDefaults and an
 * explanatory subtitle.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.R
import app.views.ext.setTitleDefaults

internal val OptionalAccessHeader = { header: DividerRowBinding ->
  header.setTitleDefaults(R.string.optional_access)
  header.setSubtitle(R.string.optional_access_content)
}
