/*
 * Handles a choice from the template options sheet by its position. Positions must match the order
 * in which DayFragmentTemplateOptions adds the options: 0 edit, 1 shortcut, 2 duplicate, 3 delete.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.addShortcut
import com.maxkeppeler.sheets.options.Option

internal class DayFragmentTemplateOptionAction(
    private val fragment: DayFragment,
    private val drink: Drink,
    private val sheet: OptionsSheet
) : Function2<Int, Option, Unit> {
    override fun invoke(position: Int, option: Option) {
        // Any position outside 0 to 3 does nothing.
        when (position) {
            0 -> fragment.showDrinkEditor(drink,
                    isTemplate = true)
            1 -> addShortcut(ctx = sheet.requireContext(), drink = drink)
            2 -> fragment.model.duplicateTemplate(drink)
            3 -> fragment.model.deleteTemplate(drink)
        }
    }
}
