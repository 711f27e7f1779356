package com.mk.aquafy.day

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.b_2

internal class DayFragmentTemperatureInput(
    private val options: List<String>,
    private val drink: Drink
) : (b_2) -> Unit {
    override fun invoke(field: b_2) {
        field.q()
        field.n(R.string.drink_temperature)
        field.w(options)
        field.x(drink.temperature.ordinal)
        field.t(DayFragmentTemperatureSelect(drink))
    }
}
