package com.mk.aquafy.settings

import helpers.BindingUtils

class RateAppAction(private val fragment: SettingsFragment) : () -> Unit {

    private fun openRateApp() {
        BindingUtils.rateApp(fragment.requireContext())
    }

    override fun invoke() {
        openRateApp()
    }
}
