/*
 * Opens battery settings through BindingUtils; requireContext throws if the fragment is detached.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils

internal class OpenBatterySettingsAction(private val fragment: SettingsFragment) : () -> Unit {

  override fun invoke() {
    BindingUtils.openBatterySettings(fragment.requireContext())
  }
}
