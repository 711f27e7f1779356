package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import ext.setIconBitmap
import ext.setSwitchState
import ext.setTitle
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.SettingsPage

class GoogleFitSwitch(
    private val page: SettingsPage,
    private val fragment: SettingsFragment
) : (SwitchRowBinding) -> Unit {

    private fun buildGoogleFitSwitch(binding: SwitchRowBinding) {
        binding.setTitle(R.string.enable_google_fit)
        binding.setIconBitmap(page.drawableRes)
        binding.setSwitchState(
            pref = Preference.GOOGLE_FIT,
            default = false,
            onStateChange = GoogleFitToggleHandler(fragment)
        )
        fragment.bindGoogleFitSwitch(binding)
    }

    override fun invoke(binding: SwitchRowBinding) {
        buildGoogleFitSwitch(binding)
    }
}
