package com.mk.aquafy.settings

import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import rowdsl.setSwitchState
import rowdsl.setTitle
import app.ui.binding.SwitchRowBinding

internal object AwakeWakeUpSwitch : (SwitchRowBinding) -> Unit {

    override fun invoke(row: SwitchRowBinding) {
        row.setTitle(R.string.receive_wake_up_times)
        row.setSwitchState(
            key = Preference.AWAKE_USE_WAKE_UP_TIMES,
            defaultValue = false
        )
    }
}
