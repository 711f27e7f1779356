package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType

import k9.k_2

import app.hydration.DrinkHelper

internal class DayFragmentCapacityValidator(
    private val system: UnitSystem,
    private val drink: Drink,
    private val errorMessage: String
) : (String) -> k_2 {
    override fun invoke(input: String): k_2 {
        return try {
            if (input.isNotEmpty() && input.toLong() > 0) {
                when (system) {
                    UnitSystem.METRIC -> drink.capacityInMl = input.toLong()
                    // Imperial input is entered in fluid ounces, capacity is kept in ml
                    UnitSystem.IMPERIAL -> drink.capacityInMl =
                        DrinkHelper.convertUnit(input.toDouble(), UnitType.FLUID_OUNCE, UnitType.ML).toLong()
                    else -> Unit
                }
                k_2(true)
            } else {
                k_2(false, errorMessage)
            }
        } catch (e: Exception) {
            k_2(false, errorMessage)
        }
    }
}
