package com.mk.aquafy.settings

import app.ui.BindingUtils

internal class ContextActionN(private val fragment: SettingsFragment) : () -> Unit {

  override fun invoke() {
    BindingUtils.openWeightPermissions(fragment.requireContext())
  }
}
