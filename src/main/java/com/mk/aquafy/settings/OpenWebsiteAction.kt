/*
 * Opens the website URL string resource from the fragment's context.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils
import com.mk.aquafy.R

internal class OpenWebsiteAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        BindingUtils.openUrl(fragment.requireContext(), fragment.getString(R.string.website_url))
    }
}
