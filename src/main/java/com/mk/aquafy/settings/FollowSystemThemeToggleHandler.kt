/*
 * Applies the new state to row visibility first, then re-applies the theme through the fragment.
 */
package com.mk.aquafy.settings

class FollowSystemThemeToggleHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {

    private fun onNotificationToggled(enabled: Boolean) {
        fragment.setRowsVisible(enabled)
        fragment.applyTheme()
    }

    override fun invoke(enabled: Boolean) {
        onNotificationToggled(enabled)
    }
}
