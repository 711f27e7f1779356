/*
 * On each Google Fit toggle, whether on or off, attaches the fragment's activity, cast to
 * AppCompatActivity, to the Google Fit service.
 */
package com.mk.aquafy.settings

import androidx.appcompat.app.AppCompatActivity

class GoogleFitToggleHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {

    private fun onGoogleFitToggled(enabled: Boolean) {
        fragment.viewModel.healthServices.googleFit.attachActivity(fragment.requireActivity() as AppCompatActivity)
    }

    override fun invoke(enabled: Boolean) {
        onGoogleFitToggled(enabled)
    }
}
