/*
 * Configures a full-width view field that inflates the color item layout and hands the binding to
 * DayFragmentColorItemBinder. It passes along the sheet, the drink and the edit flags that the
 * binder needs to reopen the color picker.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.input.InputSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.ViewField

internal class DayFragmentColorItem(
    private val sheet: InputSheet,
    private val drink: Drink,
    private val fragment: DayFragment,
    private val originalDrink: Drink?,
    private val isNewTemplate: Boolean,
    private val isTemplate: Boolean
) : (ViewField) -> Unit {
    override fun invoke(field: ViewField) {
        field.count(1)
        field.fullView(true)
        field.bindView(
            R.layout.layout_sheets_input_color_item,
            DayFragmentColorItemBinder(sheet, drink, fragment, originalDrink, isNewTemplate, isTemplate)
        )
    }
}
