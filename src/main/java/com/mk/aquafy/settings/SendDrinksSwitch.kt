package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import extensions.setSwitchStateDefaults
import extensions.setTitleDefaults
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference

internal val SendDrinksSwitch = { row: SwitchRowBinding ->
  row.setTitleDefaults(R.string.send_drinks)
  row.setSwitchStateDefaults(preference = Preference.SAMSUNG_HEALTH_SEND_HYDRATION, default = true)
}
