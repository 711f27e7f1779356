/*
 * Accepts the factor text only when it is a whole number from 0 to 100, and then writes it to the
 * drink.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

import app.sheets.input.ValidationResult

internal class DayFragmentFactorValidator(
    private val drink: Drink,
    private val errorMessage: String
) : (String) -> ValidationResult {
    override fun invoke(input: String): ValidationResult {
        // toLongOrNull returns null for non-numbers, and null is outside the range, so "abc" and
        // "150" fail while "100" passes and is stored as 100.
        return if (input.isNotEmpty() && input.toLongOrNull() in 0L..100L) {
            drink.factor = input.toInt()
            ValidationResult(true)
        } else {
            ValidationResult(false, errorMessage)
        }
    }
}
