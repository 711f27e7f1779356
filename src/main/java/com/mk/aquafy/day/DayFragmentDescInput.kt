/*
 * Configures the optional description field. It is prefilled only when the drink already has a
 * description, and every edit is written back through DayFragmentDescChange.
 */
package com.mk.aquafy.day

import android.text.InputFilter

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.TextField

internal class DayFragmentDescInput(private val drink: Drink) : (TextField) -> Unit {
    override fun invoke(field: TextField) {
        field.hint(R.string.drink_desc)
        drink.desc?.let { field.defaultText = it }
        // Caps entry at 70 characters.
        field.inputFilter(InputFilter.LengthFilter(70))
        field.setTextChangeListener(DayFragmentDescChange(drink))
    }
}
