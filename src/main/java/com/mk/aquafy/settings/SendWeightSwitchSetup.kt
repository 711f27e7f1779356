/*
 * Configures the send weight switch as a plain toggle on FITBIT_SEND_WEIGHT that defaults to on
 * when unset. No change listener is given here, so this setup triggers nothing else.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import app.views.ext.switchState
import app.views.ext.setTitle

/** Sets up the send weight switch row. */
internal object SendWeightSwitchSetup : (SwitchRowBinding) -> Unit {
    override fun invoke(row: SwitchRowBinding) {
        addSendWeightSwitch(row)
    }

    private fun addSendWeightSwitch(row: SwitchRowBinding) {
        row.setTitle(R.string.send_weight)
        row.switchState(
            key = Preference.FITBIT_SEND_WEIGHT,
            defValue = true,
        )
    }
}
