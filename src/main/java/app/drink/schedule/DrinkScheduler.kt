/*
 * Builds, caches and arms drink reminder alarms for the coming days. The public entry points check
 * sign-in, observe the history day once, and then cancel, schedule or do both. Scheduling reads
 * the reminder preferences, generates entries per day at a fixed interval or spread to meet a
 * volume goal, sorts them, replaces the Room cache and sets one exact wake-up alarm for each.
 * Cancellation never reads the cache: it rebuilds every possible date-and-index id and cancels the
 * matching alarm and row, so generation and cancellation must keep the same id scheme.
 */
package app.drink.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import app.data.drinks.DrinkScheduleDao
import app.drinks.defaultGoal
import app.drinks.defaultReminderEnd
import app.drinks.defaultReminderStart
import app.drinks.defaultReminderInterval
import app.hydration.DrinkHelper
import app.logging.Logger
import app.repo.FirebaseRepository
import app.ui.PreferenceHelper
import app.ui.observeOnce
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.services.receivers.ReminderReceiver
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.ReminderType
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DrinkScheduler(
    private val app: Context,
    private val repo: FirebaseRepository,
    private val drinksScheduleDao: DrinkScheduleDao,
    private val manager: AlarmManager,
    private val ioDispatcher: CoroutineDispatcher
) {

    private fun cancelDaySchedules(day: Day?) {
        cancelUpcoming(day)
    }

    private fun refreshDaySchedules(day: Day?) {
        // Cancelling first removes alarms from an earlier plan whose ids are not generated again;
        // ids that are reused get their alarm replaced, because the PendingIntent is rebuilt with
        // FLAG_UPDATE_CURRENT.
        cancelUpcoming(day)
        scheduleDrinks(day)
    }

    private fun scheduleDaySchedules(day: Day?) {
        scheduleDrinks(day)
    }

    /**
     * A signed-out user has all reminders cancelled; otherwise the plan is rebuilt from the
     * observed history day, which may be null.
     */
    fun refreshSchedules() {
        if (!repo.isSignedIn()) {
            cancelAllSchedules()
            return
        }

        repo.getHistoryDayLive().observeOnce { refreshDaySchedules(it) }
    }

    /**
     * Adds alarms without cancelling first, so it relies on reused ids replacing existing alarms.
     */
    fun scheduleToday() {
        if (!repo.isSignedIn()) {
            return
        }

        val today = LocalDate.now()
        val day = repo.getHistoryDayLive(today)

        day.observeOnce { scheduleDaySchedules(it) }
    }

    fun cancelAllSchedules() {
        if (!repo.isSignedIn()) {
            cancelDaySchedules(null)
            return
        }

        repo.getHistoryDayLive().observeOnce { cancelDaySchedules(it) }
    }

    private fun cancelUpcoming(day: Day?) {

        // The sweep covers the current date plus seven more days (0..7 is inclusive), one more
        // than the default generation window; schedules on past dates are not touched here.
        val today = LocalDate.now()
        var date = today

        // - cancel all upcoming days and schedules on them
        for (i in 0..7) {

            // - index range is 0 until 72 because schedules are added at least 20 min apart.
            // - 24*3 = maximum 72, assuming interval is 20 min
            for (j in 0 until 72) {
                // time = 0 is enough because the PendingIntent matches on action and request code,
                // both taken from the id, and the dao deletes by date and index; 8 days x 72
                // indices gives 576 cancels and deletes per sweep.
                cancelSchedule(DrinkSchedule(j, date, time = 0))
            }

            date = date.plusDays(1)
        }
    }

    private fun cancelSchedule(schedule: DrinkSchedule) {
        // - cancel schedule alarm and remove the schedule from the cache
        // - dao calls start undispatched, so they queue on Room's serial transaction executor in call order
        manager.cancel(getReminderPendingIntent(schedule))
        GlobalScope.launch(ioDispatcher, CoroutineStart.UNDISPATCHED) {
            drinksScheduleDao.delete(schedule.date, schedule.index)
        }
    }

    private fun clearDrinksSchedule() {
        GlobalScope.launch(ioDispatcher, CoroutineStart.UNDISPATCHED) {
            drinksScheduleDao.deleteAll()
        }
    }

    /**
     * Returns null only for type NONE; otherwise it returns a list that may be empty and, as a
     * side effect, replaces the cache with it. The per-entry filters and the goal branch's start
     * still read LocalDateTime.now() rather than currentTime.
     */
    private fun getDrinksSchedule(
        day: Day?,
        daysCount: Int = 7,
        currentTime: LocalTime = LocalTime.now(),
        currentDate: LocalDate = LocalDate.now()
    ): DrinksSchedule? {

        val typeString = PreferenceHelper.getString(
            Preference.REMINDER_TYPE,
            ReminderType.CAPACITY.name
        )
        // A stored name that matches no ReminderType makes valueOf throw IllegalArgumentException.
        val type: ReminderType = ReminderType.valueOf(typeString!!)

        if (type == ReminderType.NONE) {
            clearDrinksSchedule()
            return null
        }

        val schedules = mutableListOf<DrinkSchedule>()
        // daysEnd is exclusive, so 7 days covers the current date and the next six.
        val daysEnd = currentDate.plusDays(daysCount.toLong())
        val startTimeMillis = PreferenceHelper.getLong(
            Preference.REMINDER_TIME_START,
            defaultReminderStart
        )
        val endTimeMillis = PreferenceHelper.getLong(
            Preference.REMINDER_TIME_END,
            defaultReminderEnd
        )
        // The preferences hold milliseconds since midnight, truncated to whole seconds: 28,800,000
        // gives 28,800 s, which is 08:00; a negative value, or one of a full day or more, makes
        // ofSecondOfDay throw DateTimeException.
        val startTime = LocalTime.ofSecondOfDay(startTimeMillis / 1000)
        val endTime = LocalTime.ofSecondOfDay(endTimeMillis / 1000)
        // The current day is only scheduled before this point, a fixed 20 minutes before the end,
        // whatever the configured interval.
        val endTimeMinusInterval = endTime.minusMinutes(20)
        val fallbackDrinkGoal = PreferenceHelper.getLong(
            Preference.REMINDER_FALLBACK_GOAL,
            defaultGoal
        ).toDouble()
        val drinkCapacity = PreferenceHelper.getLong(
            Preference.REMINDER_DRINK_CAPACITY,
            250L
        )
        val customIntervalMillis =
            PreferenceHelper.getLong(Preference.REMINDER_TIME_INTERVAL, defaultReminderInterval)
        // Truncates toward zero: 90,000 ms becomes 1 minute and anything under 60,000 ms becomes
        // 0.
        val customIntervalMinutes =
            TimeUnit.MILLISECONDS.toMinutes(customIntervalMillis)

        val isAfterStartTime = currentTime.isAfter(startTime)
        val isBeforeStartTime = currentTime.isBefore(startTime)
        val isBeforeEndTime = currentTime.isBefore(endTime)
        val isBeforeEndTimeMinusInterval =
            currentTime.isBefore(endTimeMinusInterval)
        // Both comparisons are strict, so at exactly the start time neither isAfterStartTime nor
        // isBeforeStartTime holds and today gets no entries.
        val isTimeToGenerateSchedules =
            isAfterStartTime && isBeforeEndTimeMinusInterval
        var date = currentDate

        while (date.isBefore(daysEnd)) {
            // - reminder for current day's remaining time should not be added if day start time
            // is after current time or current time is after or equal to end time minus 20 minutes
            val shouldIncludeCurrentDay =
                date.isEqual(currentDate) && !isBeforeStartTime && isTimeToGenerateSchedules

            // From the start time on, today gets partial entries or none; before the start, today
            // falls to the else branch and gets a full window like any later day.
            if (date.isEqual(currentDate) && !isBeforeStartTime) {
                if (shouldIncludeCurrentDay) {
                    // With goal 2000 and intake 1500, neededIntake is 500; once intake reaches the
                    // goal, nothing is scheduled for today.
                    val intake = DrinkHelper.totalIntake(day?.drinks ?: emptyList())
                    val goal = day?.goal ?: fallbackDrinkGoal
                    val neededIntake = goal.minus(intake)
                    val isAchievedGoal = intake >= goal
                    Logger.log(
                        "getDrinksSchedule() - ${date.dayOfMonth} - goalAchieved:$isAchievedGoal, afterStartTime:$isAfterStartTime, beforeEndTime:$isBeforeEndTime"
                    )
                    FirebaseCrashlytics.getInstance().log(
                        "${date.dayOfMonth} - goalAchieved:$isAchievedGoal, afterStartTime:$isAfterStartTime, beforeEndTime:$isBeforeEndTime"
                    )

                    if (!isAchievedGoal) {
                        // For TIME the current day still counts from the window start, and entries
                        // not after now are dropped, so the survivors keep the indices they would
                        // have in a full day.
                        val windowMinutes = Duration.between(startTime, endTime).toMinutes()
                        val windowStart = date.atTime(startTime)
                        // The goal branch counts from now over the remaining minutes, so its
                        // indices start at 0 from the current moment and shift with every refresh.
                        val remainingMinutes = Duration.between(currentTime, endTime).toMinutes()
                        val now = LocalDateTime.now()

                        when (type) {
                            ReminderType.TIME -> addTimeSchedules(
                                schedules = schedules,
                                isAfterCurrentTime = true,
                                time = windowStart,
                                duration = windowMinutes,
                                intervalMinutes = customIntervalMinutes
                            )

                            else -> {
                                addGoalSchedules(
                                    schedules = schedules,
                                    isAfterCurrentTime = true,
                                    time = now,
                                    duration = remainingMinutes,
                                    goal = neededIntake,
                                    capacity = drinkCapacity.toDouble()
                                )
                            }
                        }
                    }
                }
            } else {
                // Later days, and today before its start, get the whole window and, for goal type,
                // the fallback goal rather than the observed day's goal.
                val windowMinutes =
                    Duration.between(startTime, endTime).toMinutes()
                val windowStart = date.atTime(startTime)

                when (type) {
                    ReminderType.TIME -> addTimeSchedules(
                        schedules = schedules,
                        isAfterCurrentTime = false,
                        time = windowStart,
                        duration = windowMinutes,
                        intervalMinutes = customIntervalMinutes
                    )

                    else -> addGoalSchedules(
                        schedules = schedules,
                        isAfterCurrentTime = false,
                        time = windowStart,
                        duration = windowMinutes,
                        goal = fallbackDrinkGoal,
                        capacity = drinkCapacity.toDouble()
                    )
                }
            }

            date = date.plusDays(1)
        }

        // - sorts schedules by time in ascending order
        if (schedules.size > 1) {
            // time stores wall-clock fields as UTC millis, so this order matches local time order
            // across days.
            schedules.sortWith(TimeComparator())
        }

        // Delete and insert run in one coroutine, so once both finish the cache holds only this
        // plan; the caller does not wait for them.
        GlobalScope.launch(ioDispatcher, CoroutineStart.UNDISPATCHED) {
            drinksScheduleDao.deleteAll()
            drinksScheduleDao.insertList(schedules)
        }

        return DrinksSchedule(schedules)
    }

    private fun scheduleDrinks(day: Day?) {
        val schedule: DrinksSchedule? = getDrinksSchedule(day)
        schedule?.drinkSchedules?.forEach {
            scheduleAlarm(it)
        }
    }

    private fun scheduleAlarm(schedule: DrinkSchedule) {
        // scheduledMillis reads the stored fields back at the current offset: 08:00 stored as UTC
        // millis becomes 06:00Z at offset +02:00, which is 08:00 local.
        Logger.log("scheduleDrinkSchedule() - Drink reminder is scheduled: ${schedule.scheduledMillis}")
        try {
            val pi = getReminderPendingIntent(schedule)
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                manager,
                AlarmManager.RTC_WAKEUP,
                schedule.scheduledMillis,
                pi
            )
        } catch (throwable: Throwable) {
            // A failure is recorded, and the forEach in scheduleDrinks moves on to the next entry.
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun getReminderPendingIntent(schedule: DrinkSchedule): PendingIntent {
        val intent =
            Intent(app, ReminderReceiver::class.java)
        // The action keeps intents for different ids distinct even when their hashCode request
        // codes collide.
        intent.action = schedule.id

        // The same id always yields the same PendingIntent, which lets cancelSchedule rebuild it
        // from date and index alone; Android 12 (S) and later require an explicit mutability flag.
        return PendingIntent.getBroadcast(
            app,
            schedule.id.hashCode(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    class TimeComparator : Comparator<DrinkSchedule> {
        override fun compare(o1: DrinkSchedule, o2: DrinkSchedule): Int {
            return compareValues(o1.time, o2.time)
        }
    }

    /**
     * Example: goal 2000 and capacity 250 give ceil(8) + 3 = 11, and the inclusive loop makes 12
     * entries; over 720 minutes the interval is 720 / 11 = 65, giving entries 0, 65, ... 715
     * minutes after time.
     */
    private fun addGoalSchedules(
        schedules: MutableList<DrinkSchedule>,
        isAfterCurrentTime: Boolean,
        time: LocalDateTime,
        duration: Long,
        goal: Double,
        capacity: Double
    ) {

        // - adds oversupply of 3 schedules
        val count = ceil((goal / capacity)).toInt() + 3

        // - interval between schedules is limited between minimal (20 min) and max (6h) value
        // based on required schedule count
        val interval = (duration / count).coerceIn(
            minimumValue = 20,
            maximumValue = TimeUnit.HOURS.toMinutes(6)
        )

        // - for loop runs count + 1 times
        for (i in 0..count) {
            // When the 20-minute floor applies, later entries run past the window: 120 minutes
            // with count 11 gives 10, raised to 20, so the last entry comes 220 minutes after the
            // start.
            val schedule = time.plusMinutes(interval * i)
            if (isAfterCurrentTime) {

                // - create schedules only after current time
                val isScheduleAfterCurrentTime =
                    isAfterCurrentTime && schedule.isAfter(LocalDateTime.now())

                if (isScheduleAfterCurrentTime) {
                    val scheduledTime: Long =
                        schedule.toInstant(ZoneOffset.UTC).toEpochMilli()
                    // The date is taken from the start time rather than from the entry, so an
                    // entry pushed past midnight keeps the start date in its id.
                    val scheduledDate = time.toLocalDate()
                    schedules.add(
                        DrinkSchedule(
                            index = i,
                            date = scheduledDate,
                            time = scheduledTime
                        )
                    )
                }
            } else {
                // - create schedules regardless of current time
                val scheduledTime: Long =
                    schedule.toInstant(ZoneOffset.UTC).toEpochMilli()
                val scheduledDate = time.toLocalDate()
                schedules.add(
                    DrinkSchedule(
                        index = i,
                        date = scheduledDate,
                        time = scheduledTime
                    )
                )
            }
        }
    }

    /**
     * Covers the duration inclusively: 720 minutes at a 60-minute interval gives 720 / 60 + 1 = 13
     * entries, from 0 to 720 minutes.
     */
    private fun addTimeSchedules(
        schedules: MutableList<DrinkSchedule>,
        isAfterCurrentTime: Boolean,
        time: LocalDateTime,
        duration: Long,
        intervalMinutes: Long
    ) {

        // - schedules must be created in regards to a duration and interval between schedules
        // - count of schedules that must be created to satisfy the duration and intervalMinutes
        val iterationCount = (duration / intervalMinutes).toInt() + 1

        // - interval between schedules is limited between minimal (20 min) and max (6h) value
        val interval = intervalMinutes.coerceIn(
            minimumValue = 20,
            maximumValue = TimeUnit.HOURS.toMinutes(6)
        )

        // The count uses the uncoerced interval, so a configured 10 minutes gives 73 entries
        // spaced 20 minutes apart; a 0-minute setting makes the count division throw
        // ArithmeticException.
        for (i in 0 until iterationCount) {
            val schedule = time.plusMinutes(interval * i)
            if (isAfterCurrentTime) {

                // - create schedules only after current time
                val isScheduleAfterCurrentTime =
                    isAfterCurrentTime && schedule.isAfter(LocalDateTime.now())
                if (isScheduleAfterCurrentTime) {
                    val scheduledTime: Long =
                        schedule.toInstant(ZoneOffset.UTC).toEpochMilli()
                    val scheduledDate = time.toLocalDate()
                    schedules.add(
                        DrinkSchedule(
                            index = i,
                            date = scheduledDate,
                            time = scheduledTime
                        )
                    )
                }
            } else {

                // - create schedules regardless of current time
                val scheduledTime: Long =
                    schedule.toInstant(ZoneOffset.UTC).toEpochMilli()
                val scheduledDate = time.toLocalDate()
                schedules.add(DrinkSchedule(index = i, date = scheduledDate, time = scheduledTime))
            }
        }
    }
}
