/*
 * Requests the health-services permission on each toggle, whatever the checked state.
 */
package com.mk.aquafy.settings

import androidx.appcompat.app.AppCompatActivity

internal class RequestActivityPermissionAction(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The host activity must be an AppCompatActivity, otherwise the cast throws.
        fragment.viewModel.healthServices.requestPermission(fragment.requireActivity() as AppCompatActivity)
    }
}
