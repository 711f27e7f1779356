package com.mk.aquafy.day

import android.text.InputFilter

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.e_2

internal class DayFragmentDescInput(private val drink: Drink) : (e_2) -> Unit {
    override fun invoke(field: e_2) {
        field.E(R.string.drink_desc)
        drink.desc?.let { field.u(it) }
        field.G(InputFilter.LengthFilter(70))
        field.t(DayFragmentDescChange(drink))
    }
}
