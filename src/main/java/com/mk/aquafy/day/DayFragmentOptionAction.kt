/*
 * Carries out the option picked by position. Position 0 edits with a copy kept as the original, 1
 * opens the time sheet, 2 duplicates and 3 deletes. Any other position does nothing.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import com.maxkeppeler.sheets.options.Option
import java.util.UUID

internal class DayFragmentOptionAction(
    private val fragment: DayFragment,
    private val drink: Drink
) : Function2<Int, Option, Unit> {
    override fun invoke(position: Int, option: Option) {
        when (position) {
            0 -> fragment.showDrinkEditor(drink,
                    originalDrink = drink.copy())
            1 -> fragment.showTimeSheet(drink)
            // The duplicate gets a fresh random UUID as its id, so its id differs from the source
            // drink's id.
            2 -> fragment.model.saveDrinkAndRefresh(drink.copy(id = UUID.randomUUID().toString()))
            3 -> fragment.model.deleteDrinkForDate(drink)
        }
    }
}
