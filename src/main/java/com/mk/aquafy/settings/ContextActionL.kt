package com.mk.aquafy.settings

import app.ui.BindingUtils

internal class ContextActionL(
  private val fragment: SettingsFragment,
) : () -> Unit {

  override fun invoke() {
    BindingUtils.openSyncPermissions(fragment.requireContext())
  }
}
