package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.addShortcut
import optionitems.OptionItem

internal class DayFragmentDrinkOptionAction(
    private val fragment: DayFragment,
    private val drink: Drink,
    private val sheet: OptionsSheet
) : Function2<Int, OptionItem, Unit> {
    override fun invoke(position: Int, option: OptionItem) {
        when (position) {
            0 -> fragment.showDrinkEditorOf(drink,
                    isNew = true)
            1 -> addShortcut(context = sheet.D2(), drink = drink)
            2 -> fragment.getDayViewModelOf().duplicateDrinkTemplate(drink)
            3 -> fragment.getDayViewModelOf().deleteDrinkTemplate(drink)
        }
    }
}
