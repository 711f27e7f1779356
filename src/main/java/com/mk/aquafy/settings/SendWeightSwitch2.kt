package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import extensions.setSwitchStateDefaults
import extensions.setTitleDefaults
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference

internal val SendWeightSwitch2 = { row: SwitchRowBinding ->
  row.setTitleDefaults(R.string.send_weight)
  row.setSwitchStateDefaults(preference = Preference.SAMSUNG_HEALTH, default = true)
}
