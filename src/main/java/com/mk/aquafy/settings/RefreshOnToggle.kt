/*
 * Refreshes the view model's health services on each toggle, whether checked or not.
 */
package com.mk.aquafy.settings

internal class RefreshOnToggle(private val fragment: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.viewModel.healthServices.refresh()
    }
}
