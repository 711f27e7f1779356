/*
 * No-argument callback that asks the settings fragment to open login.
 */
package com.mk.aquafy.settings

internal class NavigateToLoginAction(private val fragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateToLogin()
    }
}
