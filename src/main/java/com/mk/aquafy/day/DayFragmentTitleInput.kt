/*
 * Configures the title field: it is prefilled with the drink's title, limited to 50 characters,
 * and every edit is written back through DayFragmentTitleChange.
 */
package com.mk.aquafy.day

import android.text.InputFilter

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.TextField

internal class DayFragmentTitleInput(private val drink: Drink) : (TextField) -> Unit {
    override fun invoke(field: TextField) {
        field.enabled()
        field.hint(R.string.drink_name)
        field.defaultText = drink.title
        field.inputFilter(InputFilter.LengthFilter(50))
        field.setTextChangeListener(DayFragmentTitleChange(drink))
    }
}
