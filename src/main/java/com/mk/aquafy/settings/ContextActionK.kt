package com.mk.aquafy.settings

import utils.BindingUtils

internal class ContextActionK(private val fragment: SettingsFragment) : () -> Unit {

  override fun invoke() {
    BindingUtils.openHealthPermissions(fragment.requireContext())
  }
}
