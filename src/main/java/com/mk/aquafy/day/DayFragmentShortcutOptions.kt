package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import app.hydration.DrinkHelper
import optionitems.OptionItem

internal class DayFragmentShortcutOptions(
    private val drink: Drink,
    private val fragment: DayFragment
) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.M3(DisplayMode.LIST)
        sheet.y3(drink.title)
        sheet.z3(DrinkHelper.getDescription(context = sheet.D2(), drink = drink))
        sheet.W3(OptionItem(icon = R.drawable.ic_edit, title = R.string.edit))
        sheet.W3(OptionItem(icon = R.drawable.ic_drink_shortcut, title = R.string.create_shortcut))
        sheet.W3(OptionItem(icon = R.drawable.ic_copy, title = R.string.duplicate))
        sheet.W3(OptionItem(icon = R.drawable.ic_delete, title = R.string.delete))
        sheet.Y2(DayFragmentDismissAction(fragment))
        sheet.O3(DayFragmentDrinkOptionAction(fragment, drink, sheet))
    }
}
