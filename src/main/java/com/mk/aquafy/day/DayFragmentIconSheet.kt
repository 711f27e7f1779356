package com.mk.aquafy.day

import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.data.models.Drink
import optionitems.OptionItem

internal class DayFragmentIconSheet(private val iconOptions: List<OptionItem>,
                                   private val drink: Drink,
                                   private val iconPairs: Array<Pair<Int, Int>>,
                                   private val fragment: DayFragment,
                                   private val isNew: Boolean,
                                   private val fromTemplate: Boolean,
                                   private val copy: Drink?) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.M3(DisplayMode.GRID_VERTICAL)
        sheet.L3(3)
        sheet.V3(iconOptions)
        sheet.O3(DayFragmentIconSelected(drink, iconPairs, fragment))
        sheet.Z2(DayFragmentIconDismiss(fragment, drink, isNew, fromTemplate, copy))
    }
}
