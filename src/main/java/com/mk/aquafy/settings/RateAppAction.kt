/*
 * When invoked, starts the BindingUtils rating flow using the fragment's context.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils

class RateAppAction(private val fragment: SettingsFragment) : () -> Unit {

    private fun openRateApp() {
        BindingUtils.rateApp(fragment.requireContext())
    }

    override fun invoke() {
        openRateApp()
    }
}
