/*
 * Configures the numeric factor field, prefilled with the drink's current factor and checked by
 * DayFragmentFactorValidator, which stores accepted values on the drink.
 */
package com.mk.aquafy.day

import android.text.InputType

import com.mk.aquafy.data.models.Drink

import form.TextField

internal class DayFragmentFactorInput(
    private val hint: String,
    private val drink: Drink,
    private val errorMessage: String
) : (TextField) -> Unit {
    override fun invoke(field: TextField) {
        field.count(1)
        field.enabled()
        field.hint(hint)
        // The field starts from the drink's current factor, so if the user leaves it untouched the
        // value is revalidated as it is.
        field.defaultText = drink.factor.toString()
        field.setValidator(DayFragmentFactorValidator(drink, errorMessage))
        field.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
