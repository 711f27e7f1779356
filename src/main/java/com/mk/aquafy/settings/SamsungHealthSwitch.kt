package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import extensions.setIconBitmapDefaults
import extensions.setSwitchStateDefaults
import extensions.setTitleDefaults
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.SettingsPage

internal class SamsungHealthSwitch(val page: SettingsPage, val fragment: SettingsFragment) :
  (SwitchRowBinding) -> Unit {

  override fun invoke(row: SwitchRowBinding) = with(row) {
    setTitleDefaults(R.string.enable_samsung_health)
    setIconBitmapDefaults(page.drawableRes)
    setSwitchStateDefaults(
      preference = Preference.GOOGLE_FIT,
      default = false,
      listener = RequestActivityPermissionAction(fragment)
    )
  }
}
