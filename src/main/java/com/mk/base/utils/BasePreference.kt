/*
 * Lists preference keys for premium status, day and night themes, automatic night-mode times,
 * primary colors and background style, each exposing its string through PreferenceKey.
 */
package com.mk.base.utils

import app.ui.PreferenceKey

enum class BasePreference(override val key: String) : PreferenceKey {
    PREMIUM_STATUS("pref_premium_status"),

    APP_THEME_DAY("pref_app_theme_day"),
    APP_THEME_NIGHT("pref_app_theme_night"),
    APP_THEME_FOLLOW_SYSTEM("pref_app_theme_follow_system"),
    /**
     * The string need not follow the constant name: USE_ONLY_DAY_THEME uses pref_use_day_theme.
     */
    USE_ONLY_DAY_THEME("pref_use_day_theme"),
    USE_ONLY_NIGHT_THEME("pref_use_night_theme"),
    USE_ONLY_NIGHT_THEME_ALARM_VIEW("pref_use_only_night_theme_alarm_view"),

    /**
     * Each night-mode time key has a separate _TITLE key beside it.
     */
    NIGHT_MODE_AUTOMATIC_TIME_START("pref_night_mode_automatic_time_start"),
    NIGHT_MODE_AUTOMATIC_TIME_START_TITLE("pref_night_mode_automatic_time_start_title"),
    NIGHT_MODE_AUTOMATIC_TIME_END("pref_night_mode_automatic_time_end"),
    NIGHT_MODE_AUTOMATIC_TIME_END_TITLE("pref_night_mode_automatic_time_end_title"),

    DAY_PRIMARY_COLOR("pref_day_primary_color"),
    NIGHT_PRIMARY_COLOR("pref_night_primary_color"),

    APP_THEME_BACKGROUND_STYLE("pref_app_theme_background_style");

}
