/*
 * Sets up the switch row for sending drinks to Google Fit, bound to its stored preference.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import app.views.ext.switchState
import app.views.ext.setTitle
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference

internal object SendHydrationSwitch : (SwitchRowBinding) -> Unit {
    override fun invoke(switchRow: SwitchRowBinding) {
        switchRow.setTitle(R.string.send_drinks)
        // When nothing is stored yet the switch reads as on, because the default is true.
        switchRow.switchState(key = Preference.GOOGLE_FIT_SEND_HYDRATION, defValue = true)
    }
}
