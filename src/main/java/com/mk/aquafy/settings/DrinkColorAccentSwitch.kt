package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import ext.setSubtitle
import ext.setSwitchState
import ext.setTitle
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference

object DrinkColorAccentSwitch : (SwitchRowBinding) -> Unit {

    private fun buildDrinkColorAccentSwitch(binding: SwitchRowBinding) {
        binding.setTitle(R.string.use_drink_color_accent)
        binding.setSubtitle(R.string.use_drink_color_accent_desc)
        binding.setSwitchState(
            pref = Preference.APP_USE_DRINK_COLOR_ACCENT,
            default = true,
            onStateChange = DrinkColorAccentNoop
        )
    }

    override fun invoke(binding: SwitchRowBinding) {
        buildDrinkColorAccentSwitch(binding)
    }
}
