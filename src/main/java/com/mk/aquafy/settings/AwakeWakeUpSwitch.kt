/*
 * Configures a switch row with the wake-up-times title and binds its state to the
 * AWAKE_USE_WAKE_UP_TIMES preference, which is passed false as the default for an unset key.
 */
package com.mk.aquafy.settings

import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import app.views.ext.switchState
import app.views.ext.setTitle
import app.ui.binding.SwitchRowBinding

internal object AwakeWakeUpSwitch : (SwitchRowBinding) -> Unit {

    override fun invoke(row: SwitchRowBinding) {
        row.setTitle(R.string.receive_wake_up_times)
        row.switchState(
            key = Preference.AWAKE_USE_WAKE_UP_TIMES,
            defValue = false
        )
    }
}
