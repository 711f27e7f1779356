// Stand-in for the Sheets library's options DisplayMode.
package com.maxkeppeler.sheets.options

enum class DisplayMode { LIST, GRID_VERTICAL }
