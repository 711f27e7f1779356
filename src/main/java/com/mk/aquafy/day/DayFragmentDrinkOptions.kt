/*
 * Fills an options sheet for one drink as a list titled "drink title - subtitle", offering four
 * actions, and hands the chosen position to DayFragmentOptionAction.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.maxkeppeler.sheets.options.Option

internal class DayFragmentDrinkOptions(
    private val drink: Drink,
    private val subtitle: String,
    private val fragment: DayFragment
) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.displayMode(DisplayMode.LIST)
        sheet.title(drink.title + " - " + subtitle)
        // Order matters: DayFragmentOptionAction switches on position, so edit, edit time,
        // duplicate and delete must stay at positions 0 to 3.
        sheet.with(Option(R.drawable.ic_edit, R.string.edit))
        sheet.with(Option(R.drawable.ic_edit_time, R.string.edit_time))
        sheet.with(Option(R.drawable.ic_copy, R.string.duplicate))
        sheet.with(Option(R.drawable.ic_delete, R.string.delete))
        sheet.onPositive(DayFragmentOptionAction(fragment, drink))
    }
}
