package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import ext.setSwitchState
import ext.setSwitchTitle

/** Sets up the send weight switch row. */
internal object SendWeightSwitchSetup : (SwitchRowBinding) -> Unit {
    override fun invoke(row: SwitchRowBinding) {
        addSendWeightSwitch(row)
    }

    private fun addSendWeightSwitch(row: SwitchRowBinding) {
        row.setSwitchTitle(R.string.send_weight)
        row.setSwitchState(
            preference = Preference.FITBIT,
            default = true,
        )
    }
}
