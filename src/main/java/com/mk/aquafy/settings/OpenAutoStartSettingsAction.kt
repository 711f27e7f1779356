/*
 * Opens the auto-start settings through BindingUtils; requireContext throws if the fragment is
 * detached.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils

internal class OpenAutoStartSettingsAction(
  private val fragment: SettingsFragment,
) : () -> Unit {

  override fun invoke() {
    BindingUtils.openAutoStartSettings(fragment.requireContext())
  }
}
