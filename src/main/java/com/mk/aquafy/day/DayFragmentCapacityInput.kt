/*
 * Configures the capacity text field of the drink sheet: enabled, prefilled with the given value,
 * numeric-only input, and checked by DayFragmentCapacityValidator.
 */
package com.mk.aquafy.day

import android.text.InputType

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitSystem

import form.TextField

internal class DayFragmentCapacityInput(
    private val hint: String,
    private val value: String,
    private val system: UnitSystem,
    private val drink: Drink,
    private val errorMessage: String
) : (TextField) -> Unit {
    override fun invoke(field: TextField) {
        field.count(1)
        field.enabled()
        field.hint(hint)
        field.defaultText = value
        // Validation does more than check the text: an accepted value is written into
        // drink.capacityInMl right away, so the shared Drink changes before the positive button is
        // pressed.
        field.setValidator(DayFragmentCapacityValidator(system, drink, errorMessage))
        field.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
