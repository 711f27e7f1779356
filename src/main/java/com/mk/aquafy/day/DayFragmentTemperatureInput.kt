/*
 * Configures the temperature choice field from the supplied labels and preselects the drink's
 * current temperature by enum ordinal.
 */
package com.mk.aquafy.day

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.ChoiceField

internal class DayFragmentTemperatureInput(
    private val options: List<String>,
    private val drink: Drink
) : (ChoiceField) -> Unit {
    override fun invoke(field: ChoiceField) {
        field.enabled()
        field.setTitle(R.string.drink_temperature)
        field.options(options)
        // The options must follow DrinkTemperature declaration order, so ordinal n picks label n.
        field.choose(drink.temperature.ordinal)
        field.setSelectListener(DayFragmentTemperatureSelect(drink))
    }
}
