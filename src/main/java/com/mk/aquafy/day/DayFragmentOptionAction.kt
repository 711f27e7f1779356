package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import optionitems.OptionItem

internal class DayFragmentOptionAction(
    private val fragment: DayFragment,
    private val drink: Drink
) : Function2<Int, OptionItem, Unit> {
    override fun invoke(position: Int, option: OptionItem) {
        when (position) {
            0 -> fragment.showDrinkEditorOf(drink,
                    copy = drink.copy())
            1 -> fragment.showTimeSheetOf(drink)
            2 -> fragment.getDayViewModelOf().duplicateDrink(drink)
            3 -> fragment.getDayViewModelOf().deleteDrink(drink)
        }
    }
}
