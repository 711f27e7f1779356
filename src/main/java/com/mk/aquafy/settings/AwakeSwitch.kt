/*
 * Configures the awake switch row with a title, the icon from the given settings page, and a
 * switch state keyed by Preference.AWAKE.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import app.views.ext.setIconBitmap
import app.views.ext.switchState
import app.views.ext.setTitle
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.SettingsPage
import app.views.ext.setTitleDefaults

internal class AwakeSwitch(val page: SettingsPage) : (SwitchRowBinding) -> Unit {

  override fun invoke(row: SwitchRowBinding) = with(row) {
    setTitleDefaults(R.string.enable_awake)
    setIconBitmap(page.drawableRes)
    // defValue false is the default that switchState receives for this key.
    switchState(key = Preference.AWAKE, defValue = false)
  }
}
