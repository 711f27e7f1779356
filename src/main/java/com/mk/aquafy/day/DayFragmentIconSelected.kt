package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.getResourceEntryName
import com.maxkeppeler.sheets.options.Option as OptionItem

internal class DayFragmentIconSelected(
        private val drink: Drink,
        private val iconPairs: Array<Pair<Int, Int>>,
        private val fragment: DayFragment
) : Function2<Int, OptionItem, Unit> {
    override fun invoke(position: Int, value: OptionItem) {
        drink.icon = iconPairs.get(position).first
                .getResourceEntryName(fragment.requireContext())
    }
}
