/*
 * Builds the Google Fit switch row with a title, an icon taken from the given settings page, and a
 * switch tied to the GOOGLE_FIT preference, then hands the row to the fragment.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import app.views.ext.setIconBitmap
import app.views.ext.switchState
import app.views.ext.setTitle
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.SettingsPage

class GoogleFitSwitch(
    private val page: SettingsPage,
    private val fragment: SettingsFragment
) : (SwitchRowBinding) -> Unit {

    private fun buildGoogleFitSwitch(binding: SwitchRowBinding) {
        binding.setTitle(R.string.enable_google_fit)
        binding.setIconBitmap(page.drawableRes)
        // The switch defaults to off, and each toggle goes to a new GoogleFitToggleHandler bound
        // to the same fragment.
        binding.switchState(
            key = Preference.GOOGLE_FIT,
            defValue = false,
            onChanged = GoogleFitToggleHandler(fragment)
        )
        // Runs last, so the fragment receives a binding whose title, icon and switch are already
        // set.
        fragment.bindGoogleFitSwitch(binding)
    }

    override fun invoke(binding: SwitchRowBinding) {
        buildGoogleFitSwitch(binding)
    }
}
