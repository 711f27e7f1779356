/*
 * Configures the Fitbit switch row with its title, the settings page's icon, and a switch bound to
 * the FITBIT preference that defaults to off. Switching it on asks the view model's health
 * services to authorize Fitbit; switching it off does nothing here. The row is then passed to the
 * fragment.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.SettingsPage
import app.views.ext.setIconBitmap
import app.views.ext.switchState
import app.views.ext.setTitle

/** Sets up the Fitbit switch row. */
internal class FitbitSwitchSetup(
    private val page: SettingsPage,
    private val fragment: SettingsFragment,
) : (SwitchRowBinding) -> Unit {
    override fun invoke(row: SwitchRowBinding) {
        configureFitbitSwitch(row)
    }

    private fun configureFitbitSwitch(row: SwitchRowBinding) {
        row.setTitle(R.string.enable_fitbit)
        row.setIconBitmap(page.drawableRes)
        row.switchState(
            key = Preference.FITBIT,
            defValue = false,
            onChanged = FitbitToggleListener(fragment),
        )
        fragment.bindFitbitRow(row)
    }

    private class FitbitToggleListener(
        private val fragment: SettingsFragment,
    ) : (Boolean) -> Unit {
        override fun invoke(enabled: Boolean) {
            onFitbitToggled(enabled)
        }

        private fun onFitbitToggled(enabled: Boolean) {
            // Only the change to on starts authorization, so switching off does not undo any
            // earlier authorization from this listener.
            if (enabled) {
                fragment.viewModel.healthServices.authorizeFitbit()
            }
        }
    }
}
