/*
 * Names the theme families, each with a title string; every Theme entry declares one of these as
 * its type.
 */
package com.mk.base.utils.theme

import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class ThemeType(@StringRes val titleRes: Int) {
    DEFAULT_APP_COLORS(R.string.default_app_colors),
    MIXED_COLOR(R.string.mixed_color),
    SINGLE_COLOR_DARK(R.string.single_color_dark),
    MATERIAL_DESIGN_BG(R.string.material_design_bg),
    SINGLE_COLOR_SATURATED(R.string.single_color_saturated)
}
