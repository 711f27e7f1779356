package com.mk.aquafy.day

import com.maxkeppeler.sheets.input.InputSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.d_2

internal class DayFragmentColorItem(
    private val sheet: InputSheet,
    private val drink: Drink,
    private val fragment: DayFragment,
    private val updatedDrink: Drink?,
    private val canDelete: Boolean,
    private val isNew: Boolean
) : (d_2) -> Unit {
    override fun invoke(field: d_2) {
        field.a(1)
        field.t(true)
        field.A(
            R.layout.layout_sheets_input_color_item,
            DayFragmentColorItemBinder(sheet, drink, fragment, updatedDrink, canDelete, isNew)
        )
    }
}
