package com.mk.aquafy.day

import android.text.InputFilter

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.e_2

internal class DayFragmentTitleInput(private val drink: Drink) : (e_2) -> Unit {
    override fun invoke(field: e_2) {
        field.q()
        field.E(R.string.drink_name)
        field.u(drink.title)
        field.G(InputFilter.LengthFilter(50))
        field.t(DayFragmentTitleChange(drink))
    }
}
