/*
 * Configures the send drinks switch as a plain toggle bound to FITBIT_SEND_HYDRATION that defaults
 * to on when unset. No change listener is passed here, so nothing else runs from this setup when
 * it flips.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import app.views.ext.switchState
import app.views.ext.setTitle

/** Sets up the send drinks switch row. */
internal object SendDrinksSwitchSetup : (SwitchRowBinding) -> Unit {
    override fun invoke(row: SwitchRowBinding) {
        addSendDrinksSwitch(row)
    }

    private fun addSendDrinksSwitch(row: SwitchRowBinding) {
        row.setTitle(R.string.send_drinks)
        row.switchState(
            key = Preference.FITBIT_SEND_HYDRATION,
            defValue = true,
        )
    }
}
