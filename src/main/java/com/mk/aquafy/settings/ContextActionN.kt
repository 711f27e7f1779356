package com.mk.aquafy.settings

import utils.BindingUtils

internal class ContextActionN(private val fragment: SettingsFragment) : () -> Unit {

  override fun invoke() {
    BindingUtils.openWeightPermissions(fragment.requireContext())
  }
}
