/*
 * Feeds hand-built days into HistoryViewModel and checks the history cards it produces: the
 * streak, week and year series, and the summary chips. load runs the view model with unconfined
 * dispatchers, so its results are ready as soon as setDays returns. The premium test changes a
 * global preference, so it sets it back afterwards.
 */
package com.mk.aquafy.history

import app.ui.PreferenceHelper
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.history.models.History
import com.mk.base.utils.BasePreference
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Each amount becomes one drink against a goal of 1000. The id is the ISO date, for example
     * 2027-01-01.
     */
    private fun day(date: LocalDate, vararg ml: Long) = Day(
        goal = 1000.0,
        drinks = ArrayList(ml.map { Drink(title = "Water $it", capacityInMl = it) }),
        id = date.format(DateTimeFormatter.ISO_DATE)
    )

    /**
     * Unconfined dispatchers run the view model's work inline on the caller. weekDate is private,
     * so reflection sets it before setDays when a test needs a fixed week. The result maps each
     * History type to its card; !! fails if nothing was published.
     */
    private fun load(days: List<Day>, weekDate: LocalDate? = null) =
        HistoryViewModel(ctx, Dispatchers.Unconfined, Dispatchers.Unconfined).run {
            weekDate?.let { date ->
                HistoryViewModel::class.java.getDeclaredField("weekDate").apply { isAccessible = true }.set(this, date)
            }
            setDays(days)
            getHistory().value!!.associateBy { it.history }
        }

    @Test
    fun streakCountsDaysBackFromTodayAndShowsItsFirstDay() {
        // Today has 1200 and each of the 32 days before it has 600 + 400 = 1000, all reaching the
        // goal of 1000. The day 33 back has only 200, which ends the streak, so it counts 33 days
        // starting from today minus 32.
        val today = LocalDate.now()
        // 33 days reach the goal, so the streak always crosses the start of a month
        val days = listOf(day(today.minusDays(33), 200)) +
            (32 downTo 1L).map { day(today.minusDays(it), 600, 400) } + day(today, 1200)
        val streak = load(days)[History.DAY_STREAK]!!
        val since = today.minusDays(32).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        assertEquals(ctx.getString(R.string.since_x, since), streak.title)
        assertEquals(ctx.resources.getQuantityString(R.plurals.amount_days, 33, 33), streak.subtitle)
    }

    @Test
    fun streakHoldsWhileTodaysGoalIsStillOpen() {
        val today = LocalDate.now()
        // Today has only 200 of 1000, yet the streak still starts three days back and is not
        // broken by the unfinished day.
        val days = (3 downTo 1L).map { day(today.minusDays(it), 1000) } + day(today, 200)
        val streak = load(days)[History.DAY_STREAK]!!
        val since = today.minusDays(3).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        assertEquals(ctx.getString(R.string.since_x, since), streak.title)
    }

    @Test
    fun weekAcrossTwoMonthsSumsEachDay() {
        // Monday 2026-12-28 to Sunday 2027-01-03
        val days = listOf(
            day(LocalDate.of(2026, 12, 27), 900),
            day(LocalDate.of(2026, 12, 31), 300, 200),
            day(LocalDate.of(2027, 1, 1), 700)
        )
        // 2026-12-30 is a Wednesday, so the week runs from Monday 28 December to Sunday 3 January,
        // and the Sunday on 27 December falls outside it.
        val week = load(days, LocalDate.of(2026, 12, 30))[History.WEEK]!!
        // Thursday holds 300 + 200 = 500 ml, shown as 0.5, and Friday holds 700, shown as 0.7, so
        // the series is in litres. The week has three drinks.
        assertArrayEquals(
            doubleArrayOf(0.0, 0.0, 0.0, 0.5, 0.7, 0.0, 0.0),
            week.volumeSeries!!.values.toDoubleArray(),
            1e-9
        )
        assertEquals(3, week.drinks!!.size)
    }

    @Test
    fun yearSumsEachMonth() {
        val year = LocalDate.now().year
        val days = listOf(
            day(LocalDate.of(year, 1, 31), 500),
            day(LocalDate.of(year, 2, 1), 700, 300)
        )
        // Twelve monthly values: January 500 ml gives 0.5, and February 700 + 300 gives 1.0.
        val values = load(days)[History.YEAR]!!.volumeSeries!!.values
        assertEquals(12, values.size)
        assertEquals(0.5, values[0], 1e-9)
        assertEquals(1.0, values[1], 1e-9)
    }

    @Test
    fun favouriteAndActiveTimeChipsOnlyForPremium() {
        val days = listOf(day(LocalDate.now(), 500, 300))
        // Formatting with an empty argument leaves the chip's fixed prefix, which the chip texts
        // are matched against.
        val activeTime = ctx.getString(R.string.most_active_time_period, "")
        PreferenceHelper.putBoolean(BasePreference.PREMIUM_STATUS, false)
        val free = load(days)[History.TOTAL]!!.summary!!
        assertFalse(free.any { it.toString().startsWith(activeTime) })
        PreferenceHelper.putBoolean(BasePreference.PREMIUM_STATUS, true)
        val premium = load(days)[History.TOTAL]!!.summary!!
        assertTrue(premium.any { it.toString().startsWith(activeTime) })
        // Premium adds exactly two chips to the total card.
        assertEquals(free.size + 2, premium.size)
        // PreferenceHelper is shared state, so premium is switched off again for the tests that
        // follow.
        PreferenceHelper.putBoolean(BasePreference.PREMIUM_STATUS, false)
    }
}
