/*
 * Maps a chosen index back to DrinkTemperature by declaration order; an index beyond the enum's
 * size throws.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.DrinkTemperature

internal class DayFragmentTemperatureSelect(private val drink: Drink) : (Int) -> Unit {
    override fun invoke(index: Int) {
        drink.temperature = DrinkTemperature.values()[index]
    }
}
