/*
 * Records the picked icon on the drink. It takes the first int of the pair at the chosen position
 * and stores its resource entry name, which is resolved through the fragment's context.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.getResourceEntryName
import com.maxkeppeler.sheets.options.Option

internal class DayFragmentIconSelected(
        private val drink: Drink,
        private val iconPairs: Array<Pair<Int, Int>>,
        private val fragment: DayFragment
) : Function2<Int, Option, Unit> {
    override fun invoke(position: Int, value: Option) {
        // requireContext throws if the fragment is not attached, and position must be a valid
        // index into iconPairs.
        drink.icon = iconPairs.get(position).first
                .getResourceEntryName(fragment.requireContext())
    }
}
