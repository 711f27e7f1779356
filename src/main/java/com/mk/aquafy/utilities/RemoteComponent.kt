/*
 * Refreshes the home-screen widgets and the permanent notification by firing GlobalScope
 * coroutines that outlive any caller and are never awaited.
 */
package com.mk.aquafy.utilities

import android.content.Context
import app.ui.PreferenceHelper
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.widgets.Widget
import com.mk.aquafy.widgets.WidgetUpdater
import app.notify.NotificationHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RemoteComponent(
    private val app: Context,
    val notifications: NotificationHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Runs on the IO dispatcher, and each call roots its coroutine in a fresh SupervisorJob that
     * is not linked to any other call.
     */
    fun updateWidgets() {
        GlobalScope.launch(SupervisorJob().plus(ioDispatcher)) {
            Widget.values().forEach(WidgetUpdater::update)
        }
    }

    fun updateDayWidgets() {
        GlobalScope.launch(SupervisorJob().plus(ioDispatcher)) {
            WidgetUpdater.update(Widget.STATUS)
            WidgetUpdater.update(Widget.TODAY)
        }
    }

    /**
     * Shows the notification when the preference is unset, because the default is true; this runs
     * on the main dispatcher.
     */
    fun updatePermanentNotification() {
        GlobalScope.launch(mainDispatcher) {
            if (
                PreferenceHelper.getBoolean(Preference.PERMANENT_NOTIFICATION, true)
            ) notifications.showPermanent() else notifications.cancelPermanent()
        }
    }

    /**
     * Both steps only launch work, so the notification and the widgets may finish in either order.
     */
    fun refresh() {
        updatePermanentNotification()
        updateWidgets()
    }
}
