/*
 * Writes the reminder settings, builds a DrinkScheduler without its constructor, fills by
 * reflection the fields the rules read, and calls the private getDrinksSchedule for one date and
 * time. Every test shares a window of 8:00 to 20:00, a 2-hour interval, a 2000 ml fallback goal
 * and 250 ml drinks. Only the reminder type, the current time and the number of days vary.
 * Expected times are the UTC epoch millis of the wall time.
 */
package app.drink.schedule

import android.app.AlarmManager
import androidx.room.Room
import app.ui.PreferenceHelper
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.room.DrinksScheduleDB
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.ReminderType
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sun.misc.Unsafe
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

// Runs the scheduler's own rules (getDrinksSchedule) for a fixed date and time of day.
@RunWith(RobolectricTestRunner::class)
class DrinkSchedulerRulesTest {

    private val date = LocalDate.of(2030, 6, 3)

    /**
     * Each call builds a fresh in-memory database, so no cached schedule carries over between
     * calls.
     */
    private fun schedules(type: ReminderType, now: LocalTime, days: Int = 1): List<DrinkSchedule>? {
        PreferenceHelper.putString(Preference.REMINDER_TYPE, type.name)
        PreferenceHelper.putLong(Preference.REMINDER_TIME_START, TimeUnit.HOURS.toMillis(8))
        PreferenceHelper.putLong(Preference.REMINDER_TIME_END, TimeUnit.HOURS.toMillis(20))
        PreferenceHelper.putLong(Preference.REMINDER_TIME_INTERVAL, TimeUnit.HOURS.toMillis(2))
        PreferenceHelper.putLong(Preference.REMINDER_FALLBACK_GOAL, 2000L)
        PreferenceHelper.putLong(Preference.REMINDER_DRINK_CAPACITY, 250L)
        val ctx = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(ctx, DrinksScheduleDB::class.java).build()
        // The repository is not used by the rules, so the scheduler is made without its constructor
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        // allocateInstance skips all constructors and field initialisers, so every field the rules
        // need is set by hand below.
        val scheduler = unsafe.allocateInstance(DrinkScheduler::class.java) as DrinkScheduler
        // Only these four fields are filled; any other field keeps its default of null, zero or
        // false.
        mapOf(
            "app" to ctx,
            "drinksScheduleDao" to db.drinkScheduleDao(),
            "manager" to ctx.getSystemService(AlarmManager::class.java),
            "ioDispatcher" to Dispatchers.Unconfined
        ).forEach { (name, value) ->
            DrinkScheduler::class.java.getDeclaredField(name).apply { isAccessible = true }.set(scheduler, value)
        }
        val method = DrinkScheduler::class.java.getDeclaredMethod(
            "getDrinksSchedule", Day::class.java, Int::class.javaPrimitiveType,
            LocalTime::class.java, LocalDate::class.java
        ).apply { isAccessible = true }
        // The Day argument is null; ?. maps a null schedule to a null list.
        return (method.invoke(scheduler, null, days, now, date) as DrinksSchedule?)?.drinkSchedules
    }

    /**
     * The wall time on d, read at UTC, in epoch millis.
     */
    private fun millis(d: LocalDate, h: Int, m: Int = 0) =
        d.atTime(h, m).toInstant(ZoneOffset.UTC).toEpochMilli()

    @Test
    fun timeStrategyStepsByTheIntervalFromStartToEnd() {
        // At 7:59 today's window is still ahead: 8, 10 and on to 20 give seven reminders, with
        // indices 0 to 6.
        val list = schedules(ReminderType.TIME, LocalTime.of(7, 59))!!
        assertEquals((0..6).map { millis(date, 8 + 2 * it) }, list.map { it.time })
        assertEquals((0..6).toList(), list.map { it.index })
    }

    @Test
    fun capacityStrategySpreadsGoalOverCapacityPlusThree() {
        // 2000 / 250 = 8, plus 3 = 11 parts of the 720-minute window: 65 minutes apart, 12 reminders
        val list = schedules(ReminderType.CAPACITY, LocalTime.of(7, 0))!!
        // The last of twelve is 8:00 plus 11 × 65 = 715 minutes, which is 19:55, inside the
        // window.
        assertEquals((0..11).map { millis(date, 8) + TimeUnit.MINUTES.toMillis(65L * it) }, list.map { it.time })
    }

    @Test
    fun noneStrategyGivesNoSchedule() {
        assertNull(schedules(ReminderType.NONE, LocalTime.of(7, 0)))
    }

    @Test
    fun lastTwentyMinutesOfTheWindowSkipTheCurrentDay() {
        // At 19:40, twenty minutes before 20:00, today is dropped, so two days yield only
        // tomorrow's seven slots.
        val list = schedules(ReminderType.TIME, LocalTime.of(19, 40), days = 2)!!
        assertEquals(7, list.size)
        assertTrue(list.all { it.date == date.plusDays(1) })
    }

    @Test
    fun daysAreSortedByTime() {
        // At 6:00 all of today is ahead: seven days of seven slots make 49, the last at 20:00 six
        // days on.
        val list = schedules(ReminderType.TIME, LocalTime.of(6, 0), days = 7)!!
        assertEquals(49, list.size)
        assertEquals(list.sortedBy { it.time }, list)
        assertEquals(millis(date.plusDays(6), 20), list.last().time)
    }
}
