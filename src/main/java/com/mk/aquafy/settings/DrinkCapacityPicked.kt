/*
 * Handles a choice in the drink-capacity options sheet. It saves the chosen capacity as the
 * reminder preference, asks the settings view model to refresh schedules, and relabels the
 * settings row to match.
 */
package com.mk.aquafy.settings

import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import app.views.ext.setTitleOrDefault
import app.ui.PreferenceHelper
import com.maxkeppeler.sheets.options.Option
import app.hydration.DrinkHelper

internal class DrinkCapacityPicked(
    private val drinks: List<Drink>,
    private val fragment: SettingsFragment,
    private val sheet: OptionsSheet
) : (Int, Option) -> Unit {
    override fun invoke(index: Int, option: Option) {
        // The index is looked up in drinks, so the options must be listed in the same order as
        // drinks; an index outside the list throws.
        val capacityInMl = drinks[index].capacityInMlRaw
        PreferenceHelper.setLong(Preference.REMINDER_DRINK_CAPACITY, capacityInMl.toLong())
        // The refresh is called only after the new capacity has been written.
        fragment.viewModel.refreshSchedules()

        // Update the shown capacity in the UI as well
        val capacityValue = DrinkHelper.label(sheet.requireContext(), Drink(capacityInMl = capacityInMl.toLong()))
        val reminderDrinkCapacity = fragment.drinkCapacityRow
        // The row may be null, and then only the preference and schedules change.
        reminderDrinkCapacity?.setTitleOrDefault(defStr = capacityValue)
    }
}
