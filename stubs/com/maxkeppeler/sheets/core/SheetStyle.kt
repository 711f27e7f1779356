// Stand-in for the Sheets library's SheetStyle.
package com.maxkeppeler.sheets.core

enum class SheetStyle { BOTTOM_SHEET, DIALOG }
