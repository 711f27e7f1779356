/*
 * Opens the social profiles URL string resource from the fragment's activity.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils
import com.mk.aquafy.R

internal class OpenSocialProfilesAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        BindingUtils.openUrl(fragment.requireActivity(), fragment.getString(R.string.url_social_profiles))
    }
}
