/*
 * Catalogs the selectable app themes, pairing a ThemeMode and a ThemeType with the style resource
 * to apply and a display name. There are nineteen day entries and nineteen night entries. Within
 * each mode, colors repeat across types, so one name string such as R.string.purple belongs to
 * several entries. Only mode, type and color together single out a theme. Day entries use
 * MATERIAL_DESIGN_BG, DEFAULT_APP_COLORS and SINGLE_COLOR_SATURATED. Night entries use
 * SINGLE_COLOR_DARK, DEFAULT_APP_COLORS and MATERIAL_DESIGN_BG.
 */
package com.mk.base.utils.theme

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.mk.base.utils.theme.ThemeMode.DAY
import com.mk.base.utils.theme.ThemeMode.NIGHT
import com.mk.base.utils.theme.ThemeType.DEFAULT_APP_COLORS
import com.mk.base.utils.theme.ThemeType.MATERIAL_DESIGN_BG
import com.mk.base.utils.theme.ThemeType.SINGLE_COLOR_DARK
import com.mk.base.utils.theme.ThemeType.SINGLE_COLOR_SATURATED
import com.mk.aquafy.R

/**
 * appBaseTheme is the only mutable property, and no entry passes it, so each entry starts false.
 * Enum entries are single shared instances, so setting it on one entry changes what every reader
 * of that entry sees in the process.
 */
enum class Theme(
        val mode: ThemeMode,
        val type: ThemeType,
        @StyleRes val stylesResId: Int,
        @StringRes val textRes: Int,
        var appBaseTheme: Boolean = false) {

    // Day
    DAY_MD_BG_PURPLE(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_purple, textRes = R.string.purple),
    DAY_MD_BG_PINK(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_pink, textRes = R.string.pink),
    DAY_MD_BG_BLUE(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_blue, textRes = R.string.blue),
    DAY_MD_BG_TURQUOISE(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_turquoise, textRes = R.string.turquoise),
    DAY_MD_BG_TEAL(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_teal, textRes = R.string.teal),
    DAY_MD_BG_GREEN(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_green, textRes = R.string.green),
    DAY_MD_BG_ORANGE(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_orange, textRes = R.string.orange),
    DAY_MD_BG_RED(mode = DAY, type = MATERIAL_DESIGN_BG, stylesResId = R.style.day_md_bg_red, textRes = R.string.red),
    /**
     * The three DEFAULT_APP_COLORS entries have no material-design or saturated twin in day mode.
     * Each reappears in the night block under the same name string.
     */
    DAY_MD_BG_SIGN(mode = DAY, type = DEFAULT_APP_COLORS, stylesResId = R.style.day_md_bg_sign, textRes = R.string.sign),
    DAY_MD_BG_AQUAFY(mode = DAY, type = DEFAULT_APP_COLORS, stylesResId = R.style.day_md_bg_aquafy, textRes = R.string.aquafy),
    DAY_MD_BG_AWAKE(mode = DAY, type = DEFAULT_APP_COLORS, stylesResId = R.style.day_md_bg_awake, textRes = R.string.awake),
    /**
     * Saturated single-color styles exist only in day mode. Night mode instead has
     * SINGLE_COLOR_DARK entries with the same eight color names.
     */
    DAY_SCS_PURPLE(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_purple, textRes = R.string.purple),
    DAY_SCS_PINK(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_pink, textRes = R.string.pink),
    DAY_SCS_BLUE(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_blue, textRes = R.string.blue),
    DAY_SCS_TURQUOISE(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_turquoise, textRes = R.string.turquoise),
    DAY_SCS_TEAL(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_teal, textRes = R.string.teal),
    DAY_SCS_GREEN(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_green, textRes = R.string.green),
    DAY_SCS_ORANGE(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_orange, textRes = R.string.orange),
    DAY_SCS_RED(mode = DAY, type = SINGLE_COLOR_SATURATED, stylesResId = R.style.day_scs_red, textRes = R.string.red),

    // Night
    NIGHT_SCD_PURPLE(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_purple, textRes = R.string.purple),
    /**
     * Night order differs from day order because dark single-color entries come first here.
     * Declaration position alone therefore does not line up day and night themes of the same
     * color.
     */
    NIGHT_SCD_PINK(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_pink, textRes = R.string.pink),
    NIGHT_SCD_BLUE(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_blue, textRes = R.string.blue),
    NIGHT_SCD_TURQUOISE(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_turquoise, textRes = R.string.turquoise),
    NIGHT_SCD_TEAL(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_teal, textRes = R.string.teal),
    NIGHT_SCD_GREEN(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_green, textRes = R.string.green),
    NIGHT_SCD_ORANGE(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_orange, textRes = R.string.orange),
    NIGHT_SCD_RED(mode = NIGHT, type = SINGLE_COLOR_DARK, stylesResId = R.style.night_scd_red, textRes = R.string.red),
    /**
     * These three DEFAULT_APP_COLORS entries use the same name strings as their day versions but
     * point at night styles.
     */
    NIGHT_SCD_SIGN(mode = NIGHT, type = DEFAULT_APP_COLORS, stylesResId = R.style.night_scd_sign, textRes = R.string.sign),
    NIGHT_SCD_AQUAFY(mode = NIGHT, type = DEFAULT_APP_COLORS, stylesResId = R.style.night_scd_aquafy, textRes = R.string.aquafy),
    NIGHT_SCD_AWAKE(mode = NIGHT, type = DEFAULT_APP_COLORS, stylesResId = R.style.night_scd_awake, textRes = R.string.awake),
    /**
     * Night material-design entries share type and name strings with the DAY_MD_BG entries. Only
     * mode separates DAY_MD_BG_RED from NIGHT_MD_BG_RED.
     */
    NIGHT_MD_BG_PURPLE(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_purple, textRes = R.string.purple),
    NIGHT_MD_BG_PINK(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_pink, textRes = R.string.pink),
    NIGHT_MD_BG_BLUE(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_blue, textRes = R.string.blue),
    NIGHT_MD_BG_TURQUOISE(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_turquoise, textRes = R.string.turquoise),
    NIGHT_MD_BG_TEAL(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_teal, textRes = R.string.teal),
    NIGHT_MD_BG_GREEN(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_green, textRes = R.string.green),
    NIGHT_MD_BG_ORANGE(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_orange, textRes = R.string.orange),
    /**
     * The last entry is followed only by a trailing comma, which needs no semicolon because no
     * members come after it.
     */
    NIGHT_MD_BG_RED(mode = NIGHT, type = MATERIAL_DESIGN_BG, stylesResId = R.style.night_md_bg_red, textRes = R.string.red),

}
