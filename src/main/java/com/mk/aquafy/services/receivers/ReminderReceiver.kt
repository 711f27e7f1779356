/*
 * Handles a reminder broadcast by holding a wake lock and, on the main dispatcher, showing a
 * reminder notification and refreshing drink schedules. Failures are recorded to Crashlytics. Each
 * step is wrapped separately, so a failed notification does not stop rescheduling.
 */
package com.mk.aquafy.services.receivers

import android.content.Context
import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.drink.schedule.DrinkScheduler

import app.ui.WakeLockManager

import app.notify.NotificationHelper

import injection.ReminderReceiverBase

import app.logging.Logger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReminderReceiver : ReminderReceiverBase() {

    @Inject
    lateinit var notificationsFallback: NotificationHelper

    @Inject
    lateinit var notifications: NotificationHelper

    @Inject
    lateinit var scheduler: DrinkScheduler

    /**
     * Errors are caught inside each step, so the wake lock release that follows this call is still
     * reached when a step throws.
     */
    private suspend fun handleIntent() {
        Logger.log("handleIntent")

        runCatching {
            Logger.log("showReminderNotification")
            notifications.showReminder()
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        runCatching {
            Logger.log("rescheduleReminders")
            scheduler.refreshSchedules()
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    override fun onReceive(ctx: Context, intent: Intent?) {
        super.onReceive(ctx, intent)

        // Keeps the device awake while the reminder is handled
        val wakeLock = WakeLockManager.createWakeLock(
            ctx
        )
        // The lock expires after 3000 ms even if the coroutine has not finished.
        wakeLock.acquire(3000L)

        GlobalScope.launch(Dispatchers.Main) {
            intent?.let {
                handleIntent()
            }
            // Reached both after handleIntent and when the intent is null.
            wakeLock.release()
        }
    }
}
