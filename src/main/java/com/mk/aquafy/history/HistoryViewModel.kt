/*
 * Turns a list of recorded days into five hydration summaries (current goal streak, selected week,
 * month and year, and all time) and publishes them as one sorted list through LiveData. setDays
 * starts a coroutine on the IO dispatcher that runs the five loaders in a fixed order. Each loader
 * picks or pads its days and hands them to buildHistory, which fills missing goals and picks a
 * title; for every kind but the streak it also attaches a volume chart, a per-drink breakdown, a
 * time-of-day histogram and summary lines. updateHistory then switches to the main dispatcher,
 * stores the record in a map keyed by its kind and republishes the sorted values. The Day objects
 * are shared between loaders and mutated in place, and addSummary must run after the breakdown and
 * time-of-day steps because it reads their results.
 */
package com.mk.aquafy.history

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drinks.isPremium
import app.drinks.unitSystem as defaultUnitSystem
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.history.models.History
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType
import com.mk.aquafy.utilities.getNumberFormat
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mk.aquafy.history.models.DrinkBreakdown
import com.mk.aquafy.history.models.HistoryRecord
import com.mk.aquafy.history.models.TimeOfDay
import com.mk.aquafy.history.models.VolumeSeries
import app.hydration.DrinkHelper

class HistoryViewModel(
    private val app: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Anchor dates for the selected periods, all set to the creation date: loadWeek uses weekDate,
     * loadMonth uses monthDate and loadYear uses yearDate.
     */
    private var dayDate = LocalDate.now()
    private var weekDate = LocalDate.now()
    private var monthDate = LocalDate.now()
    private var yearDate = LocalDate.now()

    private var days: List<Day> = emptyList()
    /**
     * Observed list of records; only updateHistory writes it, and only on the main dispatcher.
     */
    private val history = MutableLiveData<List<HistoryRecord>>()
    /**
     * Holds at most one record per History kind, so a reload replaces that kind's record instead
     * of adding a duplicate.
     */
    private val histories = mutableMapOf<History, HistoryRecord>()

    init {
        // Observers get an empty list until the first load publishes.
        history.value = arrayListOf()
    }
    /**
     * The walk starts at today and steps back one day per match, so the streak is empty whenever
     * today has no Day entry, even if yesterday met its goal.
     */
    private suspend fun loadDayStreak(days: List<Day>) {
        val selectedDays = arrayListOf<Day>()
        var date = LocalDate.now()
        val currentDateId = date.format(DateTimeFormatter.ISO_DATE)
        // Takes the last goal-reaching day in list order, which assumes the list is chronological.
        val lastGoalReachedDay = days.lastOrNull {
            DrinkHelper.totalCapacity(it.drinks) >= it.goal
        }

        // The streak may end today or, while today's goal is still open, yesterday
        if (lastGoalReachedDay?.id == currentDateId || lastGoalReachedDay?.id == date.minusDays(1).format(DateTimeFormatter.ISO_DATE)) {
            while (days.any { it.id == date.format(DateTimeFormatter.ISO_DATE) }) {
                val day = days.firstOrNull {
                    it.id == date.format(DateTimeFormatter.ISO_DATE)
                } ?: break

                val totalCapacity = day.drinks.sumOf { it.capacityInMlRaw }
                // Today is always kept even below its goal. Example: today 500/2000, yesterday
                // 2000/2000, the day before 1000/2000 gives a two-day streak ending today.
                if (totalCapacity < day.goal && day.id != currentDateId) {
                    break
                }

                // Mutates the shared Day, so other records built from the same list see this date
                // too.
                day.date = DateFormatter.toDate(date)
                selectedDays.add(day)
                date = date.minusDays(1)
            }
        }

        // Days were collected from today backwards
        buildHistory(History.DAY_STREAK, selectedDays.reversed())
    }

    private suspend fun loadWeek(days: List<Day>) {
        val selectedDays = arrayListOf<Day>()
        // Snaps to the Monday of weekDate's ISO week, so a Wednesday anchor starts two days
        // earlier and the seven entries run Monday to Sunday.
        val date = weekDate.with(DayOfWeek.MONDAY)
        for (i in 0..6) {
            var day = days.firstOrNull {
                it.id == date.plusDays(i.toLong()).format(DateTimeFormatter.ISO_DATE)
            }
            // A placeholder keeps every weekday on the chart; it gets the date's id and the last
            // listed day's goal, or 0.0 when the list is empty.
            if (day == null) {
                day = Day()
                day.id = date.plusDays(i.toLong())
                    .format(DateTimeFormatter.ISO_DATE)
                day.goal = days.lastOrNull()?.goal ?: 0.0
            }
            day.date = DateFormatter.toDate(date.plusDays(i.toLong()))
            selectedDays.add(day)
        }
        buildHistory(History.WEEK, selectedDays)
    }

    /**
     * Produces one entry per calendar day of monthDate's month, 28 to 31 entries.
     */
    private suspend fun loadMonth(days: List<Day>) {
        val selectedDays = arrayListOf<Day>()
        val date = monthDate.withDayOfMonth(1)
        var limit = monthDate.withDayOfMonth(1)
        while (limit.monthValue == date.monthValue) {
            var day = days.firstOrNull {
                it.id == limit.format(DateTimeFormatter.ISO_DATE)
            }
            // Placeholders get no id and a 0.0 goal, so fillMissingGoals later gives them a
            // neighbouring goal.
            if (day == null) {
                day = Day()
                day.goal = 0.0
            }
            day.date = DateFormatter.toDate(limit)
            selectedDays.add(day)
            limit = limit.plusDays(1)
        }
        buildHistory(History.MONTH, selectedDays)
    }

    /**
     * Covers every day of yearDate's year, so 365 or 366 entries reach buildHistory.
     */
    private suspend fun loadYear(days: List<Day>) {
        val selectedDays = arrayListOf<Day>()
        val date = yearDate.withMonth(1).withDayOfMonth(1)
        var limit = yearDate.withMonth(1).withDayOfMonth(1)
        while (limit.year == date.year) {
            var day = days.firstOrNull {
                it.id == limit.format(DateTimeFormatter.ISO_DATE)
            }
            if (day == null) {
                day = Day()
                day.goal = 0.0
            }
            day.date = DateFormatter.toDate(limit)
            selectedDays.add(day)
            limit = limit.plusDays(1)
        }
        buildHistory(History.YEAR, selectedDays)
    }

    /**
     * Uses the whole list unpadded; its goals were already filled by the earlier loaders that
     * share these Day objects.
     */
    private suspend fun loadTotal(days: List<Day>) {
        buildHistory(History.TOTAL, days)
    }

    private suspend fun buildHistory(
        history: History,
        days: List<Day>
    ) {
        // Goals are filled before anything reads them, so deficits are measured against a goal
        // rather than zero.
        this.fillMissingGoals(days)
        val date = days.firstOrNull()?.let { DateFormatter.toLocalDateTime(it.date) }
        // Week shows the week-of-year number, month the full month name and year the four-digit
        // year, all taken from the first day. The "NaN" fallback applies only when the list is
        // empty.
        val title = when (history) {
            History.DAY_STREAK -> {
                val dateString = date?.format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                )
                dateString?.let {
                    app.getString(R.string.since_x, it)
                } ?: app.getString(R.string.day_streak_get_started)
            }
            History.WEEK -> date?.format(DateTimeFormatter.ofPattern("ww"))
            History.MONTH -> date?.format(DateTimeFormatter.ofPattern("MMMM"))
            History.YEAR -> date?.format(DateTimeFormatter.ofPattern("yyyy"))
            History.TOTAL -> app.getString(R.string.since_usage)
        } ?: "NaN"

        // A streak record carries only a title and a day-count subtitle; it returns before any
        // chart or summary is built.
        if (history == History.DAY_STREAK) {
            val subtitle =
                app.resources.getQuantityString(
                    R.plurals.amount_days,
                    days.count(),
                    days.count()
                )
            updateHistory(
                HistoryRecord(
                    title = title,
                    subtitle = if (days.isNotEmpty()) subtitle else "",
                    history = history
                )
            )
            return
        }

        // All drinks of the period are flattened once and shared by the breakdown, time-of-day and
        // summary steps.
        val drinks = arrayListOf<Drink>()
        days.forEach {
            drinks.addAll(it.drinks)
        }

        val record = HistoryRecord(title = title, history = history, drinks = drinks)
        addVolumeSeries(history, days, record)
        addDrinkBreakdown(drinks, record)
        addTimeOfDay(drinks, record)
        addSummary(days, drinks, record)
        updateHistory(record)
    }

    /**
     * Volumes, deficits and labels are parallel arrays, one entry per day or, for the year, one
     * per month.
     */
    private fun addVolumeSeries(
        history: History,
        days: List<Day>,
        record: HistoryRecord
    ) {
        // groupBy keeps first-seen order, so chronological days yield months in
        // January-to-December order.
        var volumes = if (history == History.YEAR) {
            days.groupBy {
                DateFormatter.toLocalDateTime(it.date).monthValue
            }.values.map { monthDays ->
                monthDays.sumOf {
                    it.drinks.sumOf { drink ->
                        DrinkHelper.convert(
                            drink.capacityInMlRaw,
                            UnitType.ML,
                            true
                        )
                    }
                }
            }.toTypedArray()
        } else {
            days.map { day ->
                day.drinks.sumOf {
                    // Each drink is truncated to whole millilitres before conversion here, unlike
                    // the year branch.
                    DrinkHelper.convert(it.capacityInMlRaw.toInt().toDouble(), UnitType.ML, true)
                }
            }.toTypedArray()
        }

        // Deficit is the unmet part of the goal, clamped at zero. Example: goal 2000 ml and 1500
        // ml drunk gives 500 ml before conversion; 2500 ml drunk gives 0.
        val deficits = if (history == History.YEAR) {
            days.groupBy {
                DateFormatter.toLocalDateTime(it.date).monthValue
            }.map { (month, monthDays) ->
                // Month values start at 1, the volume array at 0
                val drinks = volumes.getOrNull(month - 1)?.takeIf { it > 0.0 } ?: 0.0
                // A month's goal is the sum of its daily goals, converted the same way as its
                // volume.
                val goal = DrinkHelper.convert(monthDays.sumOf { it.goal }, UnitType.ML, true)
                if (drinks < goal) goal - drinks else 0.0
            }.toTypedArray()
        } else {
            days.mapIndexed { index, day ->
                val drinks = volumes[index].takeIf { it > 0.0 } ?: 0.0
                val goal = DrinkHelper.convert(day.goal, UnitType.ML, true)
                if (drinks < goal) goal - drinks else 0.0
            }.toTypedArray()
        }

        // Month labels are ordinal day numbers ("1.", "2.", …). Year labels are the grouped short
        // month names, in the same order as the volume groups.
        val labelSeries = when (history) {
            History.WEEK -> {
                days.map {
                    DateFormatter.toLocalDateTime(it.date)
                        .format(DateTimeFormatter.ofPattern("EEE")) }
                }
            History.MONTH -> { days.mapIndexed { index, _ -> "${index + 1}." } }
            History.YEAR -> {
                days.groupBy {
                    DateFormatter
                        .toLocalDateTime(it.date).format(DateTimeFormatter.ofPattern("MMM"))
                }.keys.toList()
            }
            else -> days.map { DateFormatter
                .toLocalDateTime(it.date).format(DateTimeFormatter.ofPattern("EEE")) }
        }.toTypedArray()

        record.volumeSeries = VolumeSeries(
            labelSeries,
            volumes,
            deficits
        )
    }

    /**
     * Keys and summed values come from the same ordered map, so names[i] matches values[i].
     */
    private fun addDrinkBreakdown(
        drinks: List<Drink>,
        record: HistoryRecord
    ) {
        val selectedDrinks = drinks.groupBy { it.title }

        record.breakdown = DrinkBreakdown(
            names = selectedDrinks.keys.toTypedArray(),
            values = selectedDrinks.mapValues { entry ->
                DrinkHelper.convert(entry.value.sumOf { it.capacityInMlRaw }, UnitType.ML, true)
            }.values.toTypedArray()
        )
    }

    /**
     * Returns without setting a summary when the period has no drinks, which also keeps both
     * divisions below from dividing by zero.
     */
    private fun addSummary(
        days: List<Day>,
        drinks: List<Drink>,
        record: HistoryRecord
    ) {
        if (drinks.isEmpty()) {
            return
        }

        val summaries = arrayListOf<String>()

        val total = days.sumOf { it.drinks.sumOf { drink -> drink.capacityInMlRaw } }
        // Divides by every day in the period. Example: 3000 ml over a seven-day week gives about
        // 428.6 ml.
        val average = total / days.size
        // Divides only by days that have drinks. The same 3000 ml spread over two days gives 1500
        // ml.
        val activeAverage = total / days.filter { it.drinks.isNotEmpty() }.size

        val drinkCount = drinks.size
        val variousAmount = drinks.groupBy { it.title }.size

        // The stored unit-system name must match an enum constant; `!!` and valueOf throw when it
        // is null or unknown.
        val unitSystem = UnitSystem.valueOf(
            PreferenceHelper.getString(
                Preference.UNIT_SYSTEM,
                defaultUnitSystem.name
            )!!
        )

        summaries.add(app.resources.getQuantityString(
            R.plurals.amount_drinks,
            drinkCount,
            drinkCount
        ))

        // The variety line appears only when more than one distinct drink title exists.
        if (variousAmount > 1) {
            summaries.add(app.resources.getQuantityString(
                R.plurals.amount_various_drinks,
                variousAmount,
                variousAmount
            ))
        }

        if (isPremium()) {
            record.breakdown?.let {
                if (it.values.isNotEmpty()) {
                    val maxVolume = it.values.maxOf { value -> value }
                    // indexOf returns the first match, so a tie names the earliest drink in the
                    // breakdown.
                    val favoriteDrink = it.names[it.values.indexOf(maxVolume)]
                    summaries.add(
                        app.getString(
                            R.string.favorite_drink_amount,
                            favoriteDrink,
                            "${
                                getNumberFormat().format(maxVolume)
                            } ${app.getString(unitSystem.liquidUnitLarge.titleRes)}"
                        )
                    )
                }
            }

            record.timeOfDay?.let {
                if (it.values.isNotEmpty()) {
                    val bestIntervalVolume = it.values.maxOf { value -> value }
                    // The most active period is the bucket with the most drinks; ties also resolve
                    // to the earliest bucket.
                    val mostActiveTime = it.labels[it.values.indexOf(bestIntervalVolume)]
                    summaries.add(
                        app.getString(
                            R.string.most_active_time_period,
                            mostActiveTime
                        )
                    )
                }
            }
        }

        // Lines are added in a fixed order: drink count, variety, premium extras, active average,
        // average, total.
        summaries.add(
            app.getString(
                R.string.active_average_of,
                "${getNumberFormat().format(
                    DrinkHelper.convert(activeAverage, UnitType.ML, true)
                )} ${app.getString(unitSystem.liquidUnitLarge.titleRes)}"
            )
        )

        summaries.add(
            app.getString(
                R.string.average_of,
                "${getNumberFormat().format(
                    DrinkHelper.convert(average, UnitType.ML, true)
                )} ${app.getString(unitSystem.liquidUnitLarge.titleRes)}"
            )
        )

        summaries.add(
            app.getString(
                R.string.total_of_x,
                "${getNumberFormat().format(
                    DrinkHelper.convert(total, UnitType.ML, true)
                )} ${app.getString(unitSystem.liquidUnitLarge.titleRes)}"
            )
        )

        record.summary = summaries
    }

    /**
     * Counts drinks, not volume, in eight three-hour buckets by time of drinking.
     */
    private fun addTimeOfDay(drinks: List<Drink>, record: HistoryRecord) {
        val times = arrayListOf<LocalTime>()
        val labels = arrayListOf<String>()
        val values = arrayListOf<Double>()

        for (i in 0 until 8) {
            val startTime = LocalTime.of(i * 3, 0, 0)
            // For the last bucket 21:00 plus three hours wraps to 00:00, so its label reads "21-0
            // h".
            val endTime = LocalTime.of(i * 3, 0, 0).plusHours(3)
            val title = "${startTime.hour}-${endTime.hour} h"
            // A drink at 22:30 is not before 21:00 and its bucket end is midnight, so it lands in
            // the last bucket.
            val drinkCount = drinks
                .filter {
                    with (DateFormatter.toLocalDateTime(it.date).toLocalTime()) {
                        // The last interval ends at midnight of the next day
                        !isBefore(startTime) && (isBefore(endTime) || endTime == LocalTime.MIDNIGHT)
                    }
                }
                .count()

            times.add(startTime)
            labels.add(title)
            values.add(drinkCount.toDouble())
        }

        // Leading empty buckets are dropped. Example: first drinks at 07:10 and 13:00 make the
        // labels start at "6-9 h". If every bucket is empty, both lists end up empty.
        while (values.firstOrNull() == 0.0) {
            labels.removeAt(0)
            values.removeAt(0)
        }

        record.timeOfDay = TimeOfDay(
            labels = labels.toTypedArray(),
            values = values.toTypedArray()
        )
    }

    /**
     * Changes the shared Day objects in place, so a goal filled for one record also shows in
     * records built later from the same days.
     */
    private fun fillMissingGoals(days: List<Day>) {
        val firstValidGoal = days.indexOfFirst { it.goal != 0.0 }
        val lastValidGoal = days.indexOfLast { it.goal != 0.0 }
        days.forEachIndexed { dayIndex, day ->
            if (day.goal == 0.0) {
                // Days after the first goal take the last goal in the list, not the nearest
                // earlier one. Example: goals [0, 2000, 0, 2500, 0] become [2000, 2000, 2500,
                // 2500, 2500].
                day.goal = if (firstValidGoal != -1 && dayIndex > firstValidGoal) {
                    days[lastValidGoal].goal
                } else if (firstValidGoal != -1) {
                    days[firstValidGoal].goal
                } else {
                    // No day has a goal to copy
                    return@forEachIndexed
                }
            }
        }
    }

    private suspend fun updateHistory(record: HistoryRecord) {
        // The map change and the LiveData setter run on the main dispatcher, which
        // LiveData.setValue requires.
        withContext(mainDispatcher) {
            histories[record.history] = record
            history.value = histories.values.sortedWith(HistoryRecordComparator()).toList()
        }
    }

    /**
     * Holds the load that is still running so the next setDays can cancel it.
     */
    private var loadJob: Job? = null

    // A newer load replaces the one still running, so an older one can't overwrite its records
    private fun launchLoad(days: List<Day>) {
        loadJob?.cancel()
        // Loaders run one after another, and each publishes its record as soon as it is built.
        // Cancellation takes effect at a suspension point, such as updateHistory's context switch.
        loadJob = viewModelScope.launch(ioDispatcher) {
            loadDayStreak(days)
            loadWeek(days)
            loadMonth(days)
            loadYear(days)
            loadTotal(days)
        }
    }

    /**
     * Each call recomputes all five records from the given list.
     */
    fun setDays(value: List<Day>) {
        days = value
        launchLoad(value)
    }

    /**
     * Observers receive the records sorted by HistoryRecordComparator, one per History kind
     * produced so far.
     */
    fun getHistory(): MutableLiveData<List<HistoryRecord>> = history

}
