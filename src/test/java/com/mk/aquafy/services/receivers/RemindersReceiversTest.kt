/*
 * Tests the reminder receivers by invoking them or broadcasting to them, then inspecting
 * Robolectric's shadow AlarmManager and NotificationManager. Before each test a user is signed in
 * anonymously and the synced drink templates are captured. Afterwards the user is signed out and
 * preferences are reset. Repository and receiver work finishes asynchronously, so each step waits
 * with idle() and finds notifications by channel id through posted().
 */
package com.mk.aquafy.services.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.PreferenceHelper
import com.google.firebase.auth.FirebaseAuth
import com.mk.aquafy.R
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Reminders as Android runs them: the alarm's broadcast, the tapped drink row, boot and clock changes.
@RunWith(RobolectricTestRunner::class)
class RemindersReceiversTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private val repo get() = app.repository
    /**
     * Getters rather than stored values, so every read sees the alarms and notifications as they
     * are now.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun idle(done: () -> Boolean) {
        // Up to 150 rounds, 20 ms apart (about 3 s), idling the main looper each time. On timeout
        // it returns silently, so callers assert afterwards.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Picks the newest notification on the channel, or null when none was posted there.
     */
    private fun posted(channel: String): Notification? =
        notifications.allNotifications.lastOrNull { it.channelId == channel }

    // A signed-in user whose drink templates the app has synced, as the main screen does.
    private lateinit var templates: List<Drink>

    @Before
    fun signIn() {
        repo.signInAnonymously()
        var synced: List<Drink>? = null
        repo.getDrinksLive().observeForever { synced = it }
        idle { !synced.isNullOrEmpty() }
        // Throws if the templates had not synced within idle's time limit.
        templates = synced!!
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        PreferenceHelper.reset()
    }

    @Test
    fun reminderAlarmShowsDrinkRowsAndReArms() {
        // Alarms start empty, so any alarm seen afterwards was armed by this receive.
        assertTrue(alarms.isEmpty())
        ReminderReceiver().onReceive(app, Intent(app, ReminderReceiver::class.java).setAction("2030-06-03_0"))
        idle { posted("channel_reminder_id") != null && alarms.isNotEmpty() }

        val reminder = posted("channel_reminder_id")!!
        // Inflating the expanded view into a FrameLayout gives real views whose rows can be
        // counted and clicked.
        val root = reminder.bigContentView.apply(app, FrameLayout(app))
        val rows = root.findViewById<ViewGroup>(R.id.container)
        // At most four rows are shown: six templates give 4 rows, three give 3.
        assertEquals(templates.size.coerceAtMost(4), rows.childCount)
        assertEquals(templates.first().title, rows.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertTrue(alarms.isNotEmpty())

        // Tapping a row hands its drink to DrinkReceiver, which adds it
        rows.getChildAt(0).findViewById<View>(R.id.root).performClick()
        idle { posted("channel_add_drink_success_id") != null }
        // Exactly one drink is in today's history, with the tapped template's capacity.
        assertEquals(listOf(templates.first().capacityInMl), runBlocking { repo.getFullHistoryDayRaw(LocalDate.now()) }.drinks.map { it.capacityInMl })
    }

    @Test
    fun tappedDrinkIsAddedNotifiedAndGoalNotifiedOncePerDay() {
        var jugId: String? = null
        // A 10000 ml template, large enough that one add reaches the goal here. Its id arrives
        // asynchronously through the LiveData.
        repo.addTemplate(Drink(title = "Jug", capacityInMl = 10000)).observeForever { jugId = it }
        idle { jugId != null }

        assertTrue(alarms.isEmpty())
        // An unknown id posts on the failure channel with the error_drink_not_exist text.
        DrinkReceiver().onReceive(app, Intent(app, DrinkReceiver::class.java).putExtra("drink_id", "no-such-drink"))
        idle { posted("channel_add_drink_failed_id") != null }
        assertEquals(app.getString(R.string.error_drink_not_exist),
            posted("channel_add_drink_failed_id")!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        DrinkReceiver().onReceive(app, Intent(app, DrinkReceiver::class.java).putExtra("drink_id", jugId))
        // The wait covers both the goal notification and the alarms being armed again after the
        // add.
        idle { posted("channel_goal_achieved_id") != null && alarms.isNotEmpty() }
        assertNotNull(posted("channel_add_drink_success_id"))
        assertNotNull(posted("channel_goal_achieved_id"))
        assertEquals(listOf(10000L), runBlocking { repo.getFullHistoryDayRaw(LocalDate.now()) }.drinks.map { it.capacityInMl })

        // A second drink the same day adds, but the goal notification is not posted again
        app.getSystemService(NotificationManager::class.java).cancelAll()
        DrinkReceiver().onReceive(app, Intent(app, DrinkReceiver::class.java).putExtra("drink_id", jugId))
        idle { runBlocking { repo.getFullHistoryDayRaw(LocalDate.now()) }.drinks.size == 2 }
        // After the second drink is stored, about 25 more idle rounds give a late goal
        // notification time to appear before its absence is asserted.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(posted("channel_goal_achieved_id"))
    }

    @Test
    fun bootAndClockChangesReArmThroughTheManifestReceivers() {
        // sendBroadcast goes through the receivers declared in the manifest, as the system would.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle { alarms.isNotEmpty() }
        assertTrue(alarms.isNotEmpty())

        for (action in listOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)) {
            // Schedules are cancelled before each action, so alarms present afterwards come from
            // that broadcast. The action string is the failure message, naming the one that didn't
            // re-arm.
            app.drinkScheduler.cancelAllSchedules()
            idle { alarms.isEmpty() }
            assertTrue(alarms.isEmpty())
            app.sendBroadcast(Intent(action))
            idle { alarms.isNotEmpty() }
            assertTrue(action, alarms.isNotEmpty())
        }
    }
}
