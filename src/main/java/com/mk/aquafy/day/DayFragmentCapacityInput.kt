package com.mk.aquafy.day

import android.text.InputType

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitSystem

import form.e_2

internal class DayFragmentCapacityInput(
    private val hint: String,
    private val value: String,
    private val system: UnitSystem,
    private val drink: Drink,
    private val errorMessage: String
) : (e_2) -> Unit {
    override fun invoke(field: e_2) {
        field.a(1)
        field.q()
        field.F(hint)
        field.u(value)
        field.M(DayFragmentCapacityValidator(system, drink, errorMessage))
        field.H(InputType.TYPE_CLASS_NUMBER)
    }
}
