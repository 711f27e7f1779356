package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import optionitems.OptionItem

internal class DayFragmentDrinkOptions(
    private val drink: Drink,
    private val subtitle: String,
    private val fragment: DayFragment
) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.M3(DisplayMode.LIST)
        sheet.y3(drink.title + " - " + subtitle)
        sheet.W3(OptionItem(icon = R.drawable.ic_edit, title = R.string.edit))
        sheet.W3(OptionItem(icon = R.drawable.ic_edit_time, title = R.string.edit_time))
        sheet.W3(OptionItem(icon = R.drawable.ic_copy, title = R.string.duplicate))
        sheet.W3(OptionItem(icon = R.drawable.ic_delete, title = R.string.delete))
        sheet.O3(DayFragmentOptionAction(fragment, drink))
    }
}
