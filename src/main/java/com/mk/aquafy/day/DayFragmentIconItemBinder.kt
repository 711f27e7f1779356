/*
 * Binds the icon item row: it shows the given drawable tinted with the theme's sheetsPrimaryColor,
 * and a tap opens the fragment's icon sheet with the current edit state.
 */
package com.mk.aquafy.day

import android.graphics.drawable.Drawable
import android.view.View

import app.binding.IconSheetContentBinding

import app.ui.ContextUtils

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink

internal class DayFragmentIconItemBinder(
    private val drawable: Drawable,
    private val fragment: DayFragment,
    private val drink: Drink,
    private val originalDrink: Drink?,
    private val isNewTemplate: Boolean,
    private val isTemplate: Boolean
) : (View) -> Unit {

    override fun invoke(itemView: View) {
        IconSheetContentBinding.bind(itemView).also {
            it.icon.setImageDrawable(drawable)
            // The tint comes from a theme attribute resolved through the fragment's
            // requireContext, so the fragment must have a context when binding runs.
            it.icon.setColorFilter(
                ContextUtils.getColorFromAttr(fragment.requireContext(), R.attr.sheetsPrimaryColor)
            )
            it.container.setOnClickListener {
                fragment.showIconSheet(drink, originalDrink, isNewTemplate, isTemplate)
            }
        }
    }
}
