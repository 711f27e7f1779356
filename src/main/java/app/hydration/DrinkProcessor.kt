/*
 * Records one drink, looked up by template id, for the signed-in user, and reports the outcome
 * through notifications. process launches a coroutine on the injected dispatcher. It stamps the
 * drink with the current time, increments a per-drink counter in preferences and stores the drink
 * under today's date. When the observed result of the store call arrives, schedules are refreshed
 * and checkGoal runs in a second coroutine. checkGoal keeps a flag for each date, so the goal
 * notification shows once per day.
 */
package app.hydration

import app.drink.schedule.DrinkScheduler
import app.notify.NotificationHelper
import app.repo.FirebaseRepository
import app.ui.PreferenceHelper
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import app.ui.DateFormatter
import app.ui.observeOnce
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DrinkProcessor(
    val repository: FirebaseRepository,
    private val notifications: NotificationHelper,
    val scheduler: DrinkScheduler,
    private val mainDispatcher: CoroutineDispatcher
) {
    fun process(id: String?) {
        GlobalScope.launch(mainDispatcher) {
            val templates: List<Drink> = repository.getDrinkTemplatesRaw()
            // A null id, or an id that is not among the templates, leaves drink null. Templates
            // are loaded even when the user is not signed in.
            val drink: Drink? = templates.firstOrNull { it.id == id }
            if (repository.isSignedIn()) {
                if (drink != null) {
                    drink.date = DateFormatter.nowIsoInstant()
                    // Usage counter keyed by drink id, starting from 0 on first use; for example,
                    // a stored 4 becomes 5.
                    val drinkCount = PreferenceHelper.getInt(Preference.DRINK_COUNT, drink.id, 0)
                    PreferenceHelper.setInt(Preference.DRINK_COUNT, drink.id, drinkCount + 1)
                    val dateKey = LocalDate.now()
                    repository
                        .addDrink(drink, dateKey)
                        .observeOnce {
                                scheduler.refreshSchedules()
                                checkGoal(dateKey)
                            }
                    // These notifications are shown right after addDrink is called, without
                    // waiting for its result.
                    notifications.cancelPermanent()
                    notifications.showAddDrinkSuccess(drink)
                } else {
                    notifications.showAddDrinkFailed(R.string.error_drink_not_exist)
                }
            } else {
                notifications.showAddDrinkFailed(R.string.error_drink_not_logged_in)
            }
        }
    }

    private fun checkGoal(date: LocalDate) {
        GlobalScope.launch(mainDispatcher) {
            val goalAchieved = repository.checkGoalAchieved(date)
            val dateKey = DateTimeFormatter.ISO_DATE.format(date)
            val isNotified = PreferenceHelper.getBoolean(Preference.GOAL_ACHIEVED_NOTIFICATION, dateKey, false)
            if (goalAchieved && !isNotified) {
                notifications.showGoalAchieved()
                PreferenceHelper.setBoolean(Preference.GOAL_ACHIEVED_NOTIFICATION, dateKey, true)
            } else if (!goalAchieved) {
                PreferenceHelper.setBoolean(Preference.GOAL_ACHIEVED_NOTIFICATION, dateKey, false)
            }
        }
    }
}
