package com.mk.aquafy.settings

import app.ui.BindingUtils

internal class ContextActionK(private val fragment: SettingsFragment) : () -> Unit {

  override fun invoke() {
    BindingUtils.openHealthPermissions(fragment.requireContext())
  }
}
