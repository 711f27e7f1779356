/*
 * Checks where a Fitbit authentication failure surfaces. Each test starts FitbitStandInServer,
 * enables Fitbit in preferences, builds a Fitbit service with no stored token and asks it to
 * update the drink goal; @After stops the server and resets preferences. With no activity
 * attached, the error must appear as a notification under FITBIT_ERROR_ID. With an activity
 * attached, it must appear as a showing alert dialog and no notification may be posted. Both tests
 * compare titles with FitbitError.AUTHENTICATION's title resource.
 */
package com.mk.aquafy.services.health.fitbit

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.fitbit.FitbitService
import app.notify.ErrorNotifications
import app.ui.PreferenceHelper
import com.fitbit.standin.FitbitStandInServer
import com.mk.aquafy.settings.util.Preference
import dialogs.ErrorDialogs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FitbitErrorTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        FitbitStandInServer.stop()
        PreferenceHelper.reset()
    }

    @Test
    fun unauthorisedGoalInBackgroundPostsNotification() {
        FitbitStandInServer.start(0)
        PreferenceHelper.putBoolean(Preference.FITBIT, true)
        val manager = ctx.getSystemService(NotificationManager::class.java)
        val notifications = ErrorNotifications(ctx, manager, NotificationCompat.Builder(ctx, "channel_id_health_services_error"))
        val fitbit = Fitbit(ctx, FitbitService(ctx, "client", "secret", "aquafy://fitbit"), ErrorDialogs(ctx), notifications)

        // No activity attached, no token stored: the failed goal update must end as a notification.
        fitbit.updateDrinkGoal(2000.0)
        val shadow = shadowOf(manager)
        // While the notification is absent, drains the main looper and sleeps 50 ms, up to 100
        // times, about 5 s in all.
        repeat(100) { if (shadow.getNotification(FITBIT_ERROR_ID) == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val notification = shadow.getNotification(FITBIT_ERROR_ID)
        assertNotNull(notification)
        // The notification's title is read from the EXTRA_TITLE extra.
        assertEquals(ctx.getString(FitbitError.AUTHENTICATION.titleRes), notification.extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun unauthorisedGoalInForegroundShowsDialog() {
        FitbitStandInServer.start(0)
        PreferenceHelper.putBoolean(Preference.FITBIT, true)
        val manager = ctx.getSystemService(NotificationManager::class.java)
        val notifications = ErrorNotifications(ctx, manager, NotificationCompat.Builder(ctx, "channel_id_health_services_error"))
        val fitbit = Fitbit(ctx, FitbitService(ctx, "client", "secret", "aquafy://fitbit"), ErrorDialogs(ctx), notifications)
        // A plain Activity is enough to host the dialog.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            // With an activity attached, the failure is expected as a dialog instead of a
            // notification.
            fitbit.attach(controller.get())
            fitbit.updateDrinkGoal(2000.0)
            repeat(100) { if (ShadowAlertDialog.getLatestAlertDialog() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertNotNull(dialog)
            assertTrue(dialog.isShowing)
            assertEquals(ctx.getString(FitbitError.AUTHENTICATION.titleRes), shadowOf(dialog).title)
            // Dialog and notification exclude each other: none may be posted under the error id.
            assertNull(shadowOf(manager).getNotification(FITBIT_ERROR_ID))
        } finally {
            // In finally, so the activity is paused and stopped even when an assertion fails.
            controller.pause().stop()
        }
    }

    private companion object {
        /**
         * The id the tests look the error notification up by; a notification under any other id
         * would not be found.
         */
        const val FITBIT_ERROR_ID = Int.MAX_VALUE - 1001
    }
}
