/*
 * Writes the picked color int straight onto the captured drink, changing it in place.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

internal class DayFragmentColorSelected(
    private val drink: Drink
) : Function1<Int, Unit> {
    override fun invoke(color: Int) {
        drink.color = color
    }
}
