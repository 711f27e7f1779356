package com.mk.aquafy.settings

import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import rowdsl.setSwitchState
import rowdsl.setTitle
import app.ui.binding.SwitchRowBinding

internal object BedTimesSwitch : (SwitchRowBinding) -> Unit {

    override fun invoke(row: SwitchRowBinding) {
        row.setTitle(R.string.receive_bed_times)
        row.setSwitchState(
            key = Preference.AWAKE_USE_BED_TIMES,
            defaultValue = false
        )
    }
}
