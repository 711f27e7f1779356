/*
 * Declares six benefit constants, each holding one drawable and two string resource ids; because
 * they implement TrustInfo, code that accepts a TrustInfo can display any of them.
 */
package com.mk.aquafy.utilities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.TrustInfo
import com.mk.aquafy.R

/**
 * Supplies TrustInfo through constructor overrides: each constant gives an icon, a title string
 * and a description string.
 */
enum class Benefit(
    @DrawableRes
    override val drawableRes: Int,
    @StringRes
    override val title: Int,
    @StringRes
    override val description: Int
): TrustInfo {
    /**
     * Arguments go icon, title, description; swapping the two string ids would still compile,
     * since both are plain Int. values() returns constants in declaration order, so NO_ADS comes
     * first.
     */
    NO_ADS(R.drawable.ic_no_advertisting, R.string.benefit_no_advertising, R.string.benefit_no_advertising_content),
    THEMES(R.drawable.ic_theme, R.string.benefit_themes, R.string.benefit_themes_content),
    UNLIMITED_DRINKS(R.drawable.ic_unlimited_drinks, R.string.benefit_unlimited_drinks,
        R.string.benefit_unlimited_drinks_content),
    TIME_TRAVEL_DIARY(R.drawable.ic_time_travel_diary, R.string.benefit_time_travel,
        R.string.benefit_time_travel_content),
    DETAILED_INSIGHTS(R.drawable.ic_detailed_insights, R.string.benefit_detailed_insights,
        R.string.benefit_detailed_insights_content),
    AUTO_LIFESTYLE(R.drawable.ic_auto_lifestyle, R.string.benefit_auto_lifestyle,
        R.string.benefit_auto_lifestyle_content)
}
