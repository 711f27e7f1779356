/*
 * Binds a settings row for a page with plain title and header-icon setters, unlike the Defaults
 * variants. A click navigates to the page's settings destination, which requires the fragment to
 * still sit inside a navigation host.
 */
package com.mk.aquafy.settings

import androidx.navigation.fragment.findNavController
import com.mk.aquafy.main.NavDirectionsFactory
import com.mk.aquafy.utilities.SettingsPage
import app.views.ext.setHeaderIcon
import app.views.ext.setOnDefaultClick
import app.views.ext.setTitle
import app.ui.binding.ProfileRowBinding

internal class GoogleFitPageGroup(
    private val page: SettingsPage,
    private val fragment: SettingsFragment
) : (ProfileRowBinding) -> Unit {

    override fun invoke(row: ProfileRowBinding) {
        row.setTitle(page.textRes)
        row.setHeaderIcon(page.drawableRes)
        row.setOnDefaultClick {
            fragment.findNavController().navigate(NavDirectionsFactory.settingsDirection(page))
        }
    }
}
