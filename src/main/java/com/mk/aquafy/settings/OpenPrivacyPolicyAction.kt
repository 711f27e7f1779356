/*
 * When invoked, opens the privacy policy URL from string resources using the fragment's context,
 * which requireContext needs attached.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils
import com.mk.aquafy.R

internal class OpenPrivacyPolicyAction(private val fragment: SettingsFragment) : () -> Unit {

  override fun invoke() {
    BindingUtils.openUrl(
      ctx = fragment.requireContext(),
      url = fragment.getString(R.string.privacy_policy_url)
    )
  }
}
