/*
 * Switch row for sending weight, bound through switchState to SAMSUNG_HEALTH_SEND_WEIGHT with true
 * as its default value.
 */
package com.mk.aquafy.settings

import app.ui.binding.SwitchRowBinding
import app.views.ext.switchState
import app.views.ext.setTitle
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import app.views.ext.setTitleDefaults

internal val SamsungHealthSendWeightSwitch = { row: SwitchRowBinding ->
  row.setTitleDefaults(R.string.send_weight)
  row.switchState(key = Preference.SAMSUNG_HEALTH_SEND_WEIGHT, defValue = true)
}
