// Stand-in for the Sheets library's time TimeFormat.
package com.maxkeppeler.sheets.time

enum class TimeFormat { HH_MM }
