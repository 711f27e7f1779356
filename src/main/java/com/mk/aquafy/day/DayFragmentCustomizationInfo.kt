package com.mk.aquafy.day

import com.mk.aquafy.R

import form.g_2

internal object DayFragmentCustomizationInfo : (g_2) -> Unit {
    override fun invoke(field: g_2) {
        field.n(R.string.dialog_drink_customization)
        field.b(R.string.dialog_drink_customization_content)
    }
}
