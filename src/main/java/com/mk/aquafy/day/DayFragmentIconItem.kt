/*
 * Configures a full-width view field that inflates the icon item layout and hands the binding to
 * DayFragmentIconItemBinder. It passes along the drawable, the drink and the edit flags that the
 * binder needs to reopen the icon picker.
 */
package com.mk.aquafy.day

import android.graphics.drawable.Drawable

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

import form.ViewField

internal class DayFragmentIconItem(
    private val drawable: Drawable,
    private val fragment: DayFragment,
    private val drink: Drink,
    private val originalDrink: Drink?,
    private val isNewTemplate: Boolean,
    private val isTemplate: Boolean
) : (ViewField) -> Unit {
    override fun invoke(field: ViewField) {
        field.count(1)
        field.fullView(true)
        field.bindView(
            R.layout.layout_sheets_input_icon_item,
            DayFragmentIconItemBinder(drawable, fragment, drink, originalDrink, isNewTemplate, isTemplate)
        )
    }
}
