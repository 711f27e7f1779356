package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import ext.setSwitchState
import ext.setSwitchTitle

/** Sets up the send drinks switch row. */
internal object SendDrinksSwitchSetup : (SwitchRowBinding) -> Unit {
    override fun invoke(row: SwitchRowBinding) {
        addSendDrinksSwitch(row)
    }

    private fun addSendDrinksSwitch(row: SwitchRowBinding) {
        row.setSwitchTitle(R.string.send_drinks)
        row.setSwitchState(
            preference = Preference.FITBIT_SEND_HYDRATION,
            default = true,
        )
    }
}
