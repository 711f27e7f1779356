/*
 * Lists settings pages as enum constants. Each has a title string, while the description and icon
 * resources default to null and are given by position or by name.
 */
package com.mk.aquafy.utilities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class SettingsPage(
    @StringRes
    val textRes: Int,
    @StringRes
    val descRes: Int? = null,
    @DrawableRes
    val drawableRes: Int? = null
) {
    /**
     * HOME sets only the title, so descRes and drawableRes are both null; callers must check for
     * null before using either as a resource.
     */
    HOME(R.string.settings),

    /**
     * The named argument skips descRes, which stays null while the icon is set.
     */
    GENERAL(R.string.general, drawableRes = R.drawable.ic_view_carousel),
    GENERAL_APPEARANCE_APP(R.string.app, drawableRes = R.drawable.ic_fill_color),
    GENERAL_APPEARANCE_APP_NIGHT(R.string.night_theme),
    GENERAL_APPEARANCE_APP_DAY(R.string.day_theme),

    REMINDERS(R.string.reminders, R.string.reminders_desc, R.drawable.ic_reminders),

    INTEGRATIONS(R.string.integrations, R.string.integration_desc, R.drawable.ic_integrations),
    /**
     * Some icons are mipmap resources, not drawables, yet they are passed through the same
     * drawableRes parameter.
     */
    INTEGRATIONS_AWAKE(R.string.awake, R.string.awake_desc, R.mipmap.ic_awake_launcher),
    INTEGRATIONS_GOOGLE_FIT(R.string.google_fit, drawableRes = R.mipmap.ic_launcher_google_fit),
    INTEGRATIONS_FITBIT(R.string.fitbit, drawableRes = R.mipmap.ic_launcher_fitbit),
    INTEGRATIONS_SAMSUNG_HEALTH(R.string.samsung_health, drawableRes = R.mipmap.ic_launcher_samsung_health),

    ACCOUNT(R.string.account, R.string.account_desc, R.drawable.ic_account),
    ACCESS(R.string.access, R.string.access_desc, R.drawable.ic_system),

    ABOUT(R.string.about, R.string.about_desc, R.drawable.ic_about);
}
