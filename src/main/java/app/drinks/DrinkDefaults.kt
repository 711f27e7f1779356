/*
 * Defines app-wide default settings, reads and writes the saved drink templates as Gson JSON under
 * one preference key, and reads the premium flag.
 */
package app.drinks

import android.content.Context
import app.hydration.DrinkHelper
import app.ui.PreferenceHelper
import com.google.gson.Gson
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.ReminderType
import com.mk.aquafy.utilities.UnitSystem
import com.mk.base.utils.BasePreference
import java.util.concurrent.TimeUnit

val unitSystem: UnitSystem = UnitSystem.METRIC
val reminderType: ReminderType = ReminderType.CAPACITY
/**
 * Reminder defaults are in milliseconds, start and end as times of the day, for example 2 hours = 7,200,000.
 */
val defaultReminderInterval: Long = TimeUnit.HOURS.toMillis(2)
val defaultGoal: Long = Day().goal.toLong()
/**
 * A start of 8 hours after midnight is 28,800,000 ms, and an end of 20 hours is 72,000,000 ms.
 */
val defaultReminderStart: Long = TimeUnit.HOURS.toMillis(8)
val defaultReminderEnd: Long = TimeUnit.HOURS.toMillis(20)

fun loadDrinks(ctx: Context): List<Drink> {
    val json: String? = PreferenceHelper.getString(Preference.DRINK_TEMPLATES)
    // Any exception while parsing the stored string falls back to createDefaultDrinks(ctx), whose
    // result is returned without being saved; ctx is used only on that path.
    return try {
        Gson().fromJson(json, Array<Drink>::class.java).asList<Drink>()
    } catch (e: Exception) {
        com.mk.aquafy.utilities.DrinkDefaults.createDefaultDrinks(ctx)
    }
}

fun saveDrinks(drinks: List<Drink>) {
    val json: String = Gson().toJson(DrinkHelper.toTemplates(drinks))
    PreferenceHelper.putString(Preference.DRINK_TEMPLATES, json)
}

fun isPremium(): Boolean {
    return PreferenceHelper.getBoolean(BasePreference.PREMIUM_STATUS, false)
}
