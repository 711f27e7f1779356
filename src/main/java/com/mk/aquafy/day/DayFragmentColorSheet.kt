package com.mk.aquafy.day

import com.maxkeppeler.sheets.color.ColorSheet
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.DrinkDefaults

internal class DayFragmentColorSheet(
    private val drink: Drink,
    private val fragment: DayFragment,
    private val isNew: Boolean,
    private val fromTemplate: Boolean,
    private val copy: Drink?
) : Function1<ColorSheet, Unit> {
    override fun invoke(sheet: ColorSheet) {
        sheet.I3(DrinkDefaults.drinkColors)
        sheet.Q3(DayFragmentColorSelected(drink))
        sheet.Z2(DayFragmentColorDismiss(fragment, drink, isNew, fromTemplate, copy))
    }
}
