/*
 * Sets up the icon picker for a drink as a three-column vertical grid of iconOptions. Confirming
 * writes the chosen icon onto the drink. Closing reopens the drink editor with the same drink and
 * flags, so the editor shows the new icon.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.data.models.Drink
import com.maxkeppeler.sheets.options.Option

internal class DayFragmentIconSheet(private val iconOptions: List<Option>,
                                   private val drink: Drink,
                                   private val iconPairs: Array<Pair<Int, Int>>,
                                   private val fragment: DayFragment,
                                   private val isNewTemplate: Boolean,
                                   private val isTemplate: Boolean,
                                   private val originalDrink: Drink?) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.displayMode(DisplayMode.GRID_VERTICAL)
        sheet.columns(3)
        sheet.with(iconOptions)
        // The choice is mapped back by position into iconPairs, so iconOptions and iconPairs must
        // list the same icons in the same order.
        sheet.onPositive(DayFragmentIconSelected(drink, iconPairs, fragment))
        sheet.onClose(DayFragmentIconDismiss(fragment, drink, isNewTemplate, isTemplate, originalDrink))
    }
}
