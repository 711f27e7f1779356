/*
 * Resolves theme colours, tints drawables and picks between the day and night theme. Every colour
 * lookup goes through getThemeColor, which reads one attribute from the context's current theme,
 * and the tint helpers call mutate() before setting a SRC_ATOP colour filter so other drawables
 * loaded from the same resource keep their colour. applyThemeStyle asks isNightModeActive, which
 * uses the stored override from getSystemNightOverride and falls back to the system uiMode only
 * when that returns null. Theme names are stored as strings in preferences and mapped back to
 * Theme values, with defaultDayTheme and defaultNightTheme as the fallback.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.mk.base.utils.BasePreference
import com.mk.base.utils.theme.BackgroundStyle
import com.mk.base.utils.theme.Theme

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import app.ui.BindingUtils.menuItems
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.R

object ContextUtils {

/**
 * Mutable, so callers can change the fallback used when the stored day or night theme name matches
 * no Theme value.
 */
var defaultDayTheme: String = Theme.DAY_MD_BG_PINK.name
var defaultNightTheme: String = Theme.NIGHT_SCD_PINK.name
private val defaultBackgroundStyle = BackgroundStyle.DEFAULT.name

fun getColorRes(ctx: Context, @ColorRes c: Int) = ContextCompat.getColor(ctx, c)

fun getThemeColor(ctx: Context, @AttrRes attrColor: Int): Int {
    // With a one-entry attribute array the value sits at index 0, and an attribute the theme does
    // not define yields Color.TRANSPARENT.
    val attr = ctx.theme.obtainStyledAttributes(intArrayOf(attrColor))
    // The TypedArray is recycled only after the colour is read, because a recycled array must not
    // be read again.
    return attr.getColor(0, Color.TRANSPARENT).also { attr.recycle() }
}

fun resolveThemeAttrData(context: Context?, @AttrRes attrColor: Int, @StyleRes theme: Int): Int {
    val tv = TypedValue()
    // A new Theme with only the given style applied is used, so the result does not depend on the
    // context's current theme; with a null context nothing is resolved and the returned data stays
    // 0.
    context?.resources?.newTheme()?.also { it.applyStyle(theme, true) }?.resolveAttribute(attrColor, tv, true)
    return tv.data
}

fun Menu?.tintMenuIcons(ctx: Context, @AttrRes tintRes: Int = R.attr.accent) {
    // Top-level items and one level of sub-menu items are tinted, and a null menu does nothing.
    this?.menuItems()?.forEach {
        it.tintMenuItemIcon(ctx, tintRes)
        it.subMenu?.menuItems()?.forEach { sub -> sub.tintMenuItemIcon(ctx, tintRes) }
    }
}

fun MenuItem.tintMenuItemIcon(ctx: Context, @AttrRes tintRes: Int) {
    // Items without an icon are skipped.
    val drawable = icon ?: return
    drawable.mutate()
    drawable.setColorFilter(getThemeColor(ctx, tintRes), PorterDuff.Mode.SRC_ATOP)
}

/**
 * Selected chips take colorPrimary text and the selected background and stroke attributes, while
 * unselected chips take textColorPrimary text; night mode is checked with hostAlarmActive false.
 */
fun Chip.updateChipColors(ctx: Context, selected: Boolean = true) {
    if (selected) {
        val bgColor = if (isNightModeEnabled()) R.attr.chip_background else R.attr.chip_background_day_selected
        val strokeColor = if (isNightModeEnabled()) R.attr.colorPrimary else R.attr.chip_stroke_day_selected

        setTextColor(getThemeColor(ctx, R.attr.colorPrimary))
        applyChipColors(ctx, bgColor, strokeColor)
    } else {
        val bgColor = if (isNightModeEnabled()) R.attr.chip_background else R.attr.chip_background
        val strokeColor = if (isNightModeEnabled()) R.attr.chip_background else R.attr.chip_background

        setTextColor(getThemeColor(ctx, android.R.attr.textColorPrimary))
        applyChipColors(ctx, bgColor, strokeColor)
    }
}

fun Chip.applyChipColors(ctx: Context, @AttrRes bgColor: Int, @AttrRes strokeColor: Int) {
    chipBackgroundColor = ColorStateList.valueOf(getThemeColor(ctx, bgColor))
    chipStrokeColor = ColorStateList.valueOf(getThemeColor(ctx, strokeColor))
}

/**
 * The default tint is resolved from textColorPrimary at call time, and a null receiver is returned
 * unchanged as null.
 */
fun Drawable?.tintDrawable(ctx: Context, tintColor: Int = getThemeColor(ctx, android.R.attr.textColorPrimary)): Drawable? =
    apply {
        this?.mutate()
        this?.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
    }

/**
 * An explicit tintColor wins; without one, setTintDrawable true applies the textColorPrimary tint
 * and false returns the drawable mutated but untinted.
 */
fun getTintedDrawable(ctx: Context, @DrawableRes resId: Int, tintColor: Int? = null, setTintDrawable: Boolean = true): Drawable? =
    ContextCompat.getDrawable(ctx, resId)?.apply {
        mutate()
        if (tintColor != null) tintDrawable(ctx, tintColor) else if (setTintDrawable) tintDrawable(ctx)
    }

fun applyThemeStyle(ctx: Context, keepDayAndNight: Boolean, hostAlarmActive: Boolean): Pair<Boolean, Int> {
    // keepDayAndNight forces the day theme whatever the night settings say.
    val night = !keepDayAndNight && isNightModeActive(hostAlarmActive)
    val style = if (night) getNightTheme() else getDayTheme()
    (if (night) BasePreference.NIGHT_PRIMARY_COLOR else BasePreference.DAY_PRIMARY_COLOR).putInt(getThemeColor(ctx, R.attr.colorPrimary))
    // Only the decision and the style resource are returned, and the caller applies the style.
    return Pair(night, style.stylesResId)
}

fun isNightModeActive(hostAlarmActive: Boolean): Boolean =
    getSystemNightOverride(hostAlarmActive) ?: isSystemInNightMode()

fun isSystemInNightMode(): Boolean {
    // Uses the application context's configuration rather than a passed context, keeping only the
    // night bits of uiMode.
    return (BaseApp.ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

// Returns null when the app theme should follow the system setting.
fun getSystemNightOverride(hostAlarmActive: Boolean): Boolean? {
    // Following the system is assumed when this preference has not been set.
    val followSystem: Boolean = BasePreference.APP_THEME_FOLLOW_SYSTEM.getBoolean(true)
    val forceDay: Boolean = BasePreference.USE_ONLY_DAY_THEME.isEnabled()
    val forceNight: Boolean = BasePreference.USE_ONLY_NIGHT_THEME.isEnabled()
    // The alarm-view night setting counts only while the host alarm screen is active.
    val forceNightAlarm: Boolean = if (hostAlarmActive) BasePreference.USE_ONLY_NIGHT_THEME_ALARM_VIEW.isEnabled() else false

    // Null, meaning follow the system, is returned only when no forcing flag is on.
    if (followSystem && !forceDay && !forceNight && !forceNightAlarm) return null
    // forceDay beats every other flag: with forceDay and forceNight both on the result is false,
    // and with follow-system off and no flags the configured time window decides.
    return !forceDay && (isNightTimeWindow() || forceNightAlarm || forceNight)
}

/**
 * Callers that omit the argument are treated as not hosting the alarm screen.
 */
fun isNightModeEnabled(hostAlarmActive: Boolean = false): Boolean = isNightModeActive(hostAlarmActive)

// Checks whether the current time of day lies in the configured night period.
fun isNightTimeWindow(): Boolean {
    val calMin = Calendar.getInstance().also {
        val start = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Only the hour and minute of the stored millis of the day are used, read as UTC as the
        // settings show them. They are moved onto today's date.
        start.timeInMillis = BasePreference.NIGHT_MODE_AUTOMATIC_TIME_START.getLong(TimeUnit.HOURS.toMillis(20))
        it[Calendar.HOUR_OF_DAY] = start[Calendar.HOUR_OF_DAY]
        it[Calendar.MINUTE] = start[Calendar.MINUTE]
        it[Calendar.SECOND] = 0
    }

    val calMax = Calendar.getInstance().also {
        val end = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The end is read the same way as the start, and the default of 8 hours after the epoch
        // reads as 08:00.
        end.timeInMillis = BasePreference.NIGHT_MODE_AUTOMATIC_TIME_END.getLong(TimeUnit.HOURS.toMillis(8))
        it[Calendar.HOUR_OF_DAY] = end[Calendar.HOUR_OF_DAY]
        it[Calendar.MINUTE] = end[Calendar.MINUTE]
        it[Calendar.SECOND] = 0
    }

    val timeNow = Calendar.getInstance()
    // A night window that wraps past midnight counts on either side: with 20:00 to 08:00, 23:00 is
    // after the start and 03:00 is before the end. One within a day, such as 01:00 to 06:00, counts between them.
    return if (calMin.before(calMax)) timeNow.after(calMin) && timeNow.before(calMax)
    else timeNow.after(calMin) || timeNow.before(calMax)
}

fun getDayTheme(): Theme {
    val theme = BasePreference.APP_THEME_DAY.getString(defaultDayTheme)
    // The stored name is matched against the enum names, and a missing or unknown name falls back
    // to defaultDayTheme.
    return Theme.values().find { it.name == theme }?.run { Theme.valueOf(theme!!) } ?: Theme.valueOf(defaultDayTheme)
}

fun setDayTheme(theme: Theme) {
    BasePreference.APP_THEME_DAY.putString(theme.name)
}

fun getNightTheme(): Theme {
    val theme = BasePreference.APP_THEME_NIGHT.getString(defaultNightTheme)
    // Same lookup as the day theme, falling back to defaultNightTheme.
    return Theme.values().find { it.name == theme }?.run { Theme.valueOf(theme!!) } ?: Theme.valueOf(defaultNightTheme)
}

fun setNightTheme(theme: Theme) {
    BasePreference.APP_THEME_NIGHT.putString(theme.name)
}

/**
 * Null maps to following the system, matching the null that getSystemNightOverride returns.
 */
fun applyNightMode(nightMode: Boolean?) = when (nightMode) {
    true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    false -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}

/**
 * This and the next two functions are aliases of getThemeColor.
 */
fun getColorFromAttr(ctx: Context, @AttrRes attrColor: Int): Int = getThemeColor(ctx, attrColor)

fun resolveColorAttr(ctx: Context, @AttrRes attrColor: Int): Int = getThemeColor(ctx, attrColor)

fun resolveAttr(ctx: Context, @AttrRes attrColor: Int): Int = getThemeColor(ctx, attrColor)

fun getDrawable(ctx: Context, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(ctx, resId)

fun isDarkTheme(): Boolean = isNightModeEnabled()

fun applyChipStyle(chip: Chip, ctx: Context) = chip.updateChipColors(ctx)
}
