/*
 * Adapts a no-argument callback into opening the fragment's options for one bound drink.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

internal class DayFragmentDrinkOptionsClick(
    private val fragment: DayFragment,
    private val drink: Drink
) : () -> Unit {
    override fun invoke() {
        fragment.showDrinkOptions(drink)
    }
}
