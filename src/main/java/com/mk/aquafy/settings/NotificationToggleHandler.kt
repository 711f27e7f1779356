package com.mk.aquafy.settings

class NotificationToggleHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {

    private fun onNotificationToggled(enabled: Boolean) {
        fragment.updateNotificationsEnabled(enabled)
        fragment.refreshReminderViews()
    }

    override fun invoke(enabled: Boolean) {
        onNotificationToggled(enabled)
    }
}
