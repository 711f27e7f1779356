/*
 * Navigates from the settings fragment to the settings page given at construction, using the
 * direction built by the factory.
 */
package com.mk.aquafy.settings

import androidx.navigation.fragment.findNavController
import com.mk.aquafy.main.NavDirectionsFactory
import com.mk.aquafy.utilities.SettingsPage

internal class OpenSettingsPageItem(
    private val fragment: SettingsFragment,
    private val page: SettingsPage
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(
            NavDirectionsFactory.settingsDirection(page)
        )
    }
}
