package com.mk.aquafy.day

import android.graphics.drawable.Drawable

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.ViewField

internal class DayFragmentIconItem(
    private val drawable: Drawable,
    private val fragment: DayFragment,
    private val drink: Drink,
    private val updatedDrink: Drink?,
    private val canDelete: Boolean,
    private val isNew: Boolean
) : (ViewField) -> Unit {
    override fun invoke(field: ViewField) {
        field.count(1)
        field.fullView(true)
        field.bindView(
            R.layout.layout_sheets_input_icon_item,
            DayFragmentIconItemBinder(drawable, fragment, drink, updatedDrink, canDelete, isNew)
        )
    }
}
