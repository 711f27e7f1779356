package com.mk.aquafy.settings

/** Sync toggle handler; the new toggle state is not used. */
internal class PermanentNotificationToggleListener(
    private val fragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        onSyncToggled(enabled)
    }

    private fun onSyncToggled(enabled: Boolean) {
        fragment.viewModel.remote.refresh()
    }
}
