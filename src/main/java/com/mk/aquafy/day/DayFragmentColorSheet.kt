/*
 * Sets up a color sheet for one drink. It offers the default drink colors and writes a confirmed
 * color onto the drink. On close it reopens the drink editor with the same drink and flags, so the
 * editor shows the updated color.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.color.ColorSheet
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.DrinkDefaults

internal class DayFragmentColorSheet(
    private val drink: Drink,
    private val fragment: DayFragment,
    private val isNewTemplate: Boolean,
    private val isTemplate: Boolean,
    private val originalDrink: Drink?
) : Function1<ColorSheet, Unit> {
    override fun invoke(sheet: ColorSheet) {
        sheet.colorsRes(DrinkDefaults.drinkColors)
        sheet.onPositive(DayFragmentColorSelected(drink))
        sheet.onClose(DayFragmentColorDismiss(fragment, drink, isNewTemplate, isTemplate, originalDrink))
    }
}
