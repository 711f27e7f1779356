/*
 * Opens notification policy settings through BindingUtils; requireContext throws if the fragment
 * is detached.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils

internal class OpenNotificationPolicySettingsAction(private val fragment: SettingsFragment) : () -> Unit {

  override fun invoke() {
    BindingUtils.openNotificationPolicySettings(fragment.requireContext())
  }
}
