/*
 * Configures the options sheet for one drink template as a list, titled with the drink and
 * described by DrinkHelper. The four options are added in the order
 * DayFragmentTemplateOptionAction maps positions to, so a reorder here needs the same change
 * there.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import app.hydration.DrinkHelper
import com.maxkeppeler.sheets.options.Option

internal class DayFragmentTemplateOptions(
    private val drink: Drink,
    private val fragment: DayFragment
) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.displayMode(DisplayMode.LIST)
        sheet.title(drink.title)
        sheet.content(DrinkHelper.getDescription(context = sheet.requireContext(), drink = drink))
        sheet.with(Option(R.drawable.ic_edit, R.string.edit))
        sheet.with(Option(R.drawable.ic_drink_shortcut, R.string.create_shortcut))
        sheet.with(Option(R.drawable.ic_copy, R.string.duplicate))
        sheet.with(Option(R.drawable.ic_delete, R.string.delete))
        // The negative button goes to DayFragmentDismissAction; the positive button passes the
        // chosen position to the template action.
        sheet.onNegative(DayFragmentDismissAction(fragment))
        sheet.onPositive(DayFragmentTemplateOptionAction(fragment, drink, sheet))
    }
}
