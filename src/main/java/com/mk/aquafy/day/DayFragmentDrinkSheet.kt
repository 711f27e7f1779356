/*
 * Builds the drink edit sheet and adds its fields in display order: title, description, an empty
 * action field, capacity, factor, temperature, customization info, icon and color. Every field
 * mutates the same Drink instance as the user edits. The positive button hands that instance to
 * DayFragmentDrinkSheetResult, which updates a template, adds a template or replaces a logged
 * drink. The flags and originalDrink are also forwarded to the icon and color items.
 */
package com.mk.aquafy.day

import android.graphics.drawable.Drawable

import com.maxkeppeler.sheets.input.InputSheet
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitSystem

import form.ActionField
import form.ChoiceField
import form.TextField
import form.ViewField

internal class DayFragmentDrinkSheet(
    private val isNewTemplate: Boolean,
    private val isTemplate: Boolean,
    private val drink: Drink,
    private val subtitle: String,
    private val capacityHint: String,
    private val capacityValue: String,
    private val system: UnitSystem,
    private val capacityError: String,
    private val factorHint: String,
    private val factorError: String,
    private val temperatureOptions: List<String>,
    private val icon: Drawable,
    private val fragment: DayFragment,
    private val originalDrink: Drink?
) : (InputSheet) -> Unit {

    override fun invoke(showing: InputSheet) {
        // New-template sheets are not cancelable, so pressing back or tapping outside does not
        // dismiss them.
        showing.isCancelable = !isNewTemplate
        // Templates show only their title; otherwise the subtitle is appended, so title Water with
        // subtitle S gives "Water - S".
        showing.title(
            if (isTemplate) {
                drink.title
            } else {
                "${drink.title} - $subtitle"
            }
        )
        showing.columnsMax(2)
        showing.with(
            TextField(null, DayFragmentTitleInput(drink))
        )
        showing.with(
            TextField(null, DayFragmentDescInput(drink))
        )
        // An action field added with no configuration.
        showing.with(
            ActionField()
        )
        showing.with(
            TextField(null, DayFragmentCapacityInput(capacityHint, capacityValue, system, drink, capacityError))
        )
        showing.with(
            TextField(null, DayFragmentFactorInput(factorHint, drink, factorError))
        )
        showing.with(
            ChoiceField(null, DayFragmentTemperatureInput(temperatureOptions, drink))
        )
        showing.with(
            ActionField(null, DayFragmentCustomizationInfo)
        )
        showing.with(
            ViewField(null, DayFragmentIconItem(icon, fragment, drink, originalDrink, isNewTemplate, isTemplate))
        )
        // The sheet itself is passed so the color binder can resolve the drink color from its
        // context.
        showing.with(
            ViewField(null, DayFragmentColorItem(showing, drink, fragment, originalDrink, isNewTemplate, isTemplate))
        )
        showing.onPositive(
            DayFragmentDrinkSheetResult(isTemplate, fragment, drink, isNewTemplate, originalDrink)
        )
    }
}
