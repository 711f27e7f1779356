/*
 * Ignores the toggle state: always stores false for USE_ONLY_NIGHT_THEME, then asks the fragment
 * to apply the theme.
 */
package com.mk.aquafy.settings

import com.mk.base.utils.BasePreference
import app.ui.PreferenceHelper

internal class ClearOnlyNightThemeAction(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        PreferenceHelper.putBoolean(BasePreference.USE_ONLY_NIGHT_THEME, false)
        fragment.applyTheme()
    }
}
