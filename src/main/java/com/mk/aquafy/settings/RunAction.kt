package com.mk.aquafy.settings

internal class RunAction(private val fragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateToLogin()
    }
}
