/*
 * Splits themes into day and night, the mode each Theme entry declares.
 */
package com.mk.base.utils.theme

enum class ThemeMode {
    DAY,
    NIGHT
}
