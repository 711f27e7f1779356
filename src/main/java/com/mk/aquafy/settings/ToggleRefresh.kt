/*
 * Refreshes the fragment's health services on every toggle, whether the switch was turned on or
 * off.
 */
package com.mk.aquafy.settings

class ToggleRefresh(private val fragment: SettingsFragment) : (Boolean) -> Unit {

    private fun onToggleChanged(enabled: Boolean) {
        fragment.viewModel.healthServices.refresh()
    }

    override fun invoke(enabled: Boolean) {
        onToggleChanged(enabled)
    }
}
