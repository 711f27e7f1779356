package com.mk.aquafy.settings

import androidx.navigation.fragment.findNavController
import app.ui.binding.ProfileRowBinding
import extensions.setDrawableIconDefaults
import extensions.setOnDefaultClick
import extensions.setTitleDefaults
import com.mk.aquafy.main.NavDirectionsFactory
import com.mk.aquafy.utilities.SettingsPage

internal class PageGroupN(val page: SettingsPage, val fragment: SettingsFragment) :
  (ProfileRowBinding) -> Unit {

  override fun invoke(view: ProfileRowBinding) = with(view) {
    setTitleDefaults(page.textRes)
    setDrawableIconDefaults(page.drawableRes)

    setOnDefaultClick {
      fragment.findNavController().navigate(
        NavDirectionsFactory.actionSettings(page)
      )
    }
  }
}
