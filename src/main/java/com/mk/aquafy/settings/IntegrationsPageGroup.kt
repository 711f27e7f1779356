/*
 * Binds a settings row for one page, with the page's default title and icon and a click that
 * navigates to that page's settings destination.
 */
package com.mk.aquafy.settings

import androidx.navigation.fragment.findNavController
import app.ui.binding.ProfileRowBinding
import app.views.ext.setDrawableIcon
import app.views.ext.setOnDefaultClick
import app.views.ext.setTitle
import com.mk.aquafy.main.NavDirectionsFactory
import com.mk.aquafy.utilities.SettingsPage
import app.views.ext.setTitleDefaults
import app.views.ext.setDrawableIconDefaults

internal class IntegrationsPageGroup(val page: SettingsPage, val fragment: SettingsFragment) :
  (ProfileRowBinding) -> Unit {

  override fun invoke(view: ProfileRowBinding) = with(view) {
    setTitleDefaults(page.textRes)
    setDrawableIconDefaults(page.drawableRes)

    // findNavController throws IllegalStateException if the fragment is no longer inside a
    // navigation host when the row is tapped.
    setOnDefaultClick {
      fragment.findNavController().navigate(
        NavDirectionsFactory.settingsDirection(page)
      )
    }
  }
}
