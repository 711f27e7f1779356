/*
 * Sets up the switch row for the drink-color accent setting with a title, a subtitle and a switch
 * tied to a stored preference.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import app.views.ext.setSubtitle
import app.views.ext.switchState
import app.views.ext.setTitle
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference

object DrinkColorAccentSwitch : (SwitchRowBinding) -> Unit {

    private fun buildDrinkColorAccentSwitch(binding: SwitchRowBinding) {
        binding.setTitle(R.string.use_drink_color_accent)
        binding.setSubtitle(R.string.use_drink_color_accent_desc)
        // Keys the switch to APP_USE_DRINK_COLOR_ACCENT with true as the default; changes go to
        // DrinkColorAccentNoop, so nothing else reacts here.
        binding.switchState(
            key = Preference.APP_USE_DRINK_COLOR_ACCENT,
            defValue = true,
            onChanged = DrinkColorAccentNoop
        )
    }

    override fun invoke(binding: SwitchRowBinding) {
        buildDrinkColorAccentSwitch(binding)
    }
}
