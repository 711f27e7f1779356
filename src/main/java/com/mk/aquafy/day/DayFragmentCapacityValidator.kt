/*
 * Validates the capacity text and, when it is valid, stores it on the drink in millilitres,
 * converting from fluid ounces when the imperial system is active.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType

import app.sheets.input.ValidationResult

import app.hydration.DrinkHelper

internal class DayFragmentCapacityValidator(
    private val system: UnitSystem,
    private val drink: Drink,
    private val errorMessage: String
) : (String) -> ValidationResult {
    override fun invoke(input: String): ValidationResult {
        return try {
            if (input.isNotEmpty() && input.toDouble() > 0) {
                when (system) {
                    UnitSystem.METRIC -> drink.capacityInMl = input.toLong()
                    // Imperial input is entered in fluid ounces, capacity is kept in ml
                    UnitSystem.IMPERIAL -> drink.capacityInMl =
                        DrinkHelper.convertUnit(input.toDouble(), UnitType.FLUID_OUNCE, UnitType.ML).toLong()
                    else -> Unit
                }
                ValidationResult(true)
            } else {
                ValidationResult(false, errorMessage)
            }
        } catch (e: Exception) {
            ValidationResult(false, errorMessage)
        }
    }
}
