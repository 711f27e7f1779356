package com.mk.aquafy.utilities

import android.content.Context
import util.PreferenceHelper
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.widgets.Widget
import com.mk.aquafy.widgets.WidgetUpdater
import notification.NotificationHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import uc.b
import uc.y1_2

class RemoteComponent(
    private val app: Context,
    val notifications: NotificationHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) {

    fun updateWidgets() {
        GlobalScope.b(y1_2.b().plus(ioDispatcher)) {
            Widget.values().forEach(WidgetUpdater::update)
        }
    }

    fun updateDayWidgets() {
        GlobalScope.b(y1_2.b().plus(ioDispatcher)) {
            WidgetUpdater.update(Widget.STATUS)
            WidgetUpdater.update(Widget.TODAY)
        }
    }

    fun updatePermanentNotification() {
        GlobalScope.b(mainDispatcher) {
            if (
                PreferenceHelper.getBoolean(Preference.PERMANENT_NOTIFICATION, true)
            ) notifications.showPermanentNotification() else notifications.cancelPermanentNotification()
        }
    }

    fun refresh() {
        updatePermanentNotification()
        updateWidgets()
    }
}
