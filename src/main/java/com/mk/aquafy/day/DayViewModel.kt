/*
 * Backs the day screen by writing drinks and templates to the repository for the selected date and
 * exposing live data for the day's profile and upcoming schedule times. Adding or deleting a drink
 * refreshes the drink scheduler, but only while the selected date is today. The date field is read
 * when each method runs, so getDayProfile must be called again after it changes.
 */
package com.mk.aquafy.day

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.drinks.DrinkScheduleDao
import app.drink.schedule.DrinkScheduler
import app.repo.FirebaseRepository
import app.ui.DateFormatter
import app.ui.CombinedLiveData
import app.ui.PreferenceHelper
import app.ui.SingleLiveEvent
import app.ui.observeOnce
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class DayViewModel(
    private val repository: FirebaseRepository,
    private val scheduler: DrinkScheduler,
    private val cacheSchedule: DrinkScheduleDao,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Selected day for every add, delete, replace and profile query; starts as the day the view
     * model was built.
     */
    var date: LocalDate = LocalDate.now()

    var refreshTrigger = SingleLiveEvent<Void>()
        private set

    val drinkEvents = SingleLiveEvent<Drink>()

    val drinks: MutableLiveData<List<Drink>>
        get() = repository.getDrinksLive()

    /** Insert a new drink from the template on the current date and count the template's use. */
    fun addDrink(drinkTemplate: Drink) {
        // Per-template use counter that defaults to 0 when absent; a template used twice before
        // goes from 2 to 3.
        val count = PreferenceHelper.getInt(
            Preference.DRINK_COUNT, drinkTemplate.id, 0
        )
        PreferenceHelper.putInt(Preference.DRINK_COUNT, drinkTemplate.id, count + 1)
        // The timestamp joins the selected date with the present clock time, so a drink logged for
        // a past day gets today's time of day.
        val drink = Drink(
            drinkTemplate.title,
            drinkTemplate.desc,
            DateFormatter.format(date.atTime(LocalTime.now())),
            drinkTemplate.capacityInMl,
            factor = drinkTemplate.factor,
            icon = drinkTemplate.icon,
            color = drinkTemplate.color
        )

        repository.addDrink(drink, date)
            .observeOnce { refreshIfToday() }
    }

    fun deleteDrinkForDate(drink: Drink) {
        // Unlike adding, the refresh here runs at once without waiting on a repository result.
        repository.deleteDrinkForDate(drink, date)
        refreshIfToday()
    }

    /** Refresh the drink schedules, if the date is today. */
    private fun refreshIfToday() {
        // Compared with the clock at call time, so after midnight a date chosen earlier no longer
        // counts as today.
        if (date == LocalDate.now())
            scheduler.refreshSchedules()
    }

    /** Returns a live-data which holds the formatted dates of all upcoming drink schedules. */
    fun getScheduleLabels(): LiveData<List<String>> {
        // Captured once per call rather than per emission, and used to pick time-only labels.
        val today = LocalDate.now()
        // Schedules with zero or negative time until execution are dropped before formatting.
        return cacheSchedule.getSchedules().map { drinkSchedules ->
            drinkSchedules
                .filter { item -> item.timeUntilExecution() > 0 }
                .map { item ->
                    // Show only the time for today, otherwise date and time
                    if (item.date == today)
                        item.withTodayDate().format(
                            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                        )
                    else
                        item.withTodayDate().format(
                            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
                        )
                }
        }
    }

    /**
     * The predicate waits for a non-null profile while the day may stay null; the mapper reads
     * index 0 as the profile and index 1 as the day, so this array order must be kept.
     */
    fun getDayProfile() = CombinedLiveData(
        arrayOf<LiveData<*>>(repository.getDrinkProfileLive(),
        repository.getHistoryDayFromDateLive(date)),
        NonNullFirstPredicate,
        DayProfileMapper
    )

    fun addTemplate(drink: Drink) {
        repository.addTemplate(drink)
    }

    fun replaceDrink(drink: Drink, originalDrink: Drink) {
        repository.updateDrinkEntry(drink, originalDrink, date)
    }

    fun updateTemplate(drink: Drink) {
        repository.updateTemplate(drink)
    }

    /** Save the drink and refresh the schedules if the date is today. */
    fun saveDrinkAndRefresh(drink: Drink) {
        // Stores the drink as given, without the template counter or timestamp rewrite that
        // addDrink applies.
        repository.addDrink(drink, date)
            .observeOnce { refreshIfToday() }
    }

    fun duplicateTemplate(drink: Drink) {
        repository.addTemplate(drink)
    }

    fun deleteTemplate(drink: Drink) {
        repository.deleteTemplate(drink)
    }

}
