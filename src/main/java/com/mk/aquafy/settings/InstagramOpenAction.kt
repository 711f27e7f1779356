/*
 * Opens the Instagram address stored as a string resource, reading both the address and the
 * context from the fragment at call time.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils
import com.mk.aquafy.R

class InstagramOpenAction(private val fragment: SettingsFragment) : () -> Unit {

    private fun openInstagram() {
        val instagramUrl = fragment.getString(R.string.instagram_url)
        BindingUtils.openUrl(fragment.requireContext(), instagramUrl)
    }

    override fun invoke() {
        openInstagram()
    }
}
