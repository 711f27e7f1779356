// Stand-in for the Sheets library's IconButton.
package com.maxkeppeler.sheets.core

import androidx.annotation.DrawableRes

class IconButton(@DrawableRes val drawableRes: Int)
