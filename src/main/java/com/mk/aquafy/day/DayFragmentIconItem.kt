package com.mk.aquafy.day

import android.graphics.drawable.Drawable

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.d_2

internal class DayFragmentIconItem(
    private val drawable: Drawable,
    private val fragment: DayFragment,
    private val drink: Drink,
    private val updatedDrink: Drink?,
    private val canDelete: Boolean,
    private val isNew: Boolean
) : (d_2) -> Unit {
    override fun invoke(field: d_2) {
        field.a(1)
        field.t(true)
        field.A(
            R.layout.layout_sheets_input_icon_item,
            DayFragmentIconItemBinder(drawable, fragment, drink, updatedDrink, canDelete, isNew)
        )
    }
}
