/*
 * Binds the color item row: it paints the preview shape inside the row's ripple background with
 * the drink's color, and a tap opens the fragment's color sheet.
 */
package com.mk.aquafy.day

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View

import app.binding.ColorSheetContentBinding

import com.maxkeppeler.sheets.input.InputSheet
import com.mk.aquafy.data.models.Drink

import app.hydration.DrinkHelper

internal class DayFragmentColorItemBinder(
    private val sheet: InputSheet,
    private val drink: Drink,
    private val fragment: DayFragment,
    private val originalDrink: Drink?,
    private val isNewTemplate: Boolean,
    private val isTemplate: Boolean
) : (View) -> Unit {

    override fun invoke(itemView: View) {
        ColorSheetContentBinding.bind(itemView).also {
            // The layout's background must be a RippleDrawable, or this cast throws.
            val rippleDrawable = it.colorView.background as RippleDrawable
            // The color is resolved through the sheet's requireContext, so the sheet must have a
            // context when binding runs.
            val color = DrinkHelper.getDrinkColor(sheet.requireContext(), drink)
            // Layer 1 of the ripple holds the color preview shape
            val gradientDrawable = rippleDrawable.getDrawable(1) as GradientDrawable
            gradientDrawable.setColor(color)
            // The click handler captures the same drink, originalDrink and flags and passes them
            // unchanged to showColorSheet.
            it.container.setOnClickListener {
                fragment.showColorSheet(drink, originalDrink, isNewTemplate, isTemplate)
            }
        }
    }
}
