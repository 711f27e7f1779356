/*
 * Uses the application's own DrinkScheduler. It signs in anonymously, waits for the schedule cache
 * to settle, arms the reminders, and checks the shadow AlarmManager's alarms against expected
 * local times and the cache before cancelling them all.
 */
package app.drink.schedule

import android.app.AlarmManager
import android.os.Looper
import app.data.drinks.DrinkScheduleDao
import app.ui.PreferenceHelper
import com.google.firebase.auth.FirebaseAuth
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.services.receivers.ReminderReceiver
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.ReminderType
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app's DrinkScheduler arms the week's reminders with AlarmManager and keeps them in its cache.
@RunWith(RobolectricTestRunner::class)
class RemindersSchedulerTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    /**
     * A getter, so each read gets the shadow's current scheduled alarms.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * Up to 150 rounds, 20 ms apart; on timeout it returns without failing.
     */
    private fun idle(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        // Undoes the anonymous sign-in and the reminder settings, so the next test starts signed
        // out with default settings.
        FirebaseAuth.getInstance().signOut()
        PreferenceHelper.reset()
    }

    @Test
    fun timeStrategyArmsRemindersAndKeepsTheCache() {
        PreferenceHelper.putString(Preference.REMINDER_TYPE, ReminderType.TIME.name)
        PreferenceHelper.putLong(Preference.REMINDER_TIME_START, TimeUnit.HOURS.toMillis(8))
        PreferenceHelper.putLong(Preference.REMINDER_TIME_END, TimeUnit.HOURS.toMillis(20))
        PreferenceHelper.putLong(Preference.REMINDER_TIME_INTERVAL, TimeUnit.HOURS.toMillis(2))
        app.repository.signInAnonymously()
        idle { app.repository.isSignedIn() }
        // The cache settles from the app's start first
        val dao = DrinkScheduler::class.java.getDeclaredField("drinksScheduleDao")
            .apply { isAccessible = true }.get(app.drinkScheduler) as DrinkScheduleDao
        var cached: List<DrinkSchedule>? = null
        dao.getDrinks().observeForever { cached = it }
        var last: Int? = -1
        // Settled when two reads 100 ms apart see the same non-null size; last starts at -1, which
        // no size matches.
        idle { (cached != null && cached?.size == last).also { last = cached?.size; Thread.sleep(100) } }
        app.drinkScheduler.scheduleToday()
        // 42 is six times the seven daily slots; more alarms may be armed.
        idle { alarms.size >= 42 }

        // Tomorrow's and the next days' reminders: 8:00 to 20:00 every 2 hours, local time, to ReminderReceiver
        val tomorrow = LocalDate.now().plusDays(1)
        // Seven triggers tomorrow, from 8:00 to 20:00, taken in the system zone.
        val expected = (0..6).map { tomorrow.atTime(8 + 2 * it, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        // Seconds: the app keeps the current sub-second part in each trigger (DrinkSchedule.withTodayDate)
        val triggers = alarms.map { it.triggerAtMs / 1000 * 1000 }
        // containsAll is used because the alarms also cover the days after tomorrow.
        assertTrue(triggers.containsAll(expected))
        assertTrue(alarms.all { it.type == AlarmManager.RTC_WAKEUP })
        // Each PendingIntent must target ReminderReceiver by class name.
        assertTrue(alarms.all { shadowOf(it.operation).savedIntent.component!!.className == ReminderReceiver::class.java.name })

        // The schedule cache holds what is armed
        idle { cached?.size == alarms.size }
        // Compared as sets of whole seconds, so order and sub-second parts do not matter.
        assertEquals(triggers.toSet(), cached!!.map { it.scheduledMillis / 1000 * 1000 }.toSet())

        // Cancelling every schedule disarms the alarms and empties the cache
        app.drinkScheduler.cancelAllSchedules()
        // Cancelling must empty both the alarms and the cache.
        idle { alarms.isEmpty() && cached?.isEmpty() == true }
        assertTrue(alarms.isEmpty())
        assertEquals(emptyList<DrinkSchedule>(), cached)
    }
}
