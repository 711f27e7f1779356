/*
 * Handles a click on a text view by navigating from the settings fragment to the app-day
 * appearance settings page, whichever text view was clicked.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.mk.aquafy.main.NavDirectionsFactory
import com.mk.aquafy.utilities.SettingsPage

internal class OpenAppDaySettingsClick(
    private val fragment: SettingsFragment
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        fragment.findNavController().navigate(
            NavDirectionsFactory.settingsDirection(
                SettingsPage.GENERAL_APPEARANCE_APP_DAY
            )
        )
    }
}
