/*
 * Opens the terms and conditions URL resource through BindingUtils.openUrl. requireContext throws
 * if the fragment is detached, so invoke this only while the fragment is attached.
 */
package com.mk.aquafy.settings

import com.mk.aquafy.R
import app.ui.BindingUtils

/** Opens terms and conditions from the settings item. */
internal class TermsClickAction(
    private val fragment: SettingsFragment,
) : () -> Unit {
    override fun invoke() {
        openTermsAndConditions()
    }

    private fun openTermsAndConditions() {
        BindingUtils.openUrl(
            fragment.requireContext(),
            fragment.getString(R.string.terms_and_conditions_url),
        )
    }
}
