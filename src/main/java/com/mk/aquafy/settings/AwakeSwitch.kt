package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import extensions.setIconBitmapDefaults
import extensions.setSwitchStateDefaults
import extensions.setTitleDefaults
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.SettingsPage

internal class AwakeSwitch(val page: SettingsPage) : (SwitchRowBinding) -> Unit {

  override fun invoke(row: SwitchRowBinding) = with(row) {
    setTitleDefaults(R.string.enable_awake)
    setIconBitmapDefaults(page.drawableRes)
    setSwitchStateDefaults(preference = Preference.AWAKE, default = false)
  }
}
