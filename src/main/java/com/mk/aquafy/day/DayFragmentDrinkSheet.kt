package com.mk.aquafy.day

import android.graphics.drawable.Drawable

import com.maxkeppeler.sheets.input.InputSheet
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitSystem

import form.b_2
import form.d_2
import form.e_2
import form.g_2

internal class DayFragmentDrinkSheet(
    private val canDelete: Boolean,
    private val isNew: Boolean,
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
    private val updatedDrink: Drink?
) : (InputSheet) -> Unit {

    override fun invoke(showing: InputSheet) {
        showing.S2(!canDelete)
        showing.y3(
            if (isNew) {
                drink.title
            } else {
                "${drink.title} - $subtitle"
            }
        )
        showing.F3(2)
        showing.Q3(
            e_2(null, DayFragmentTitleInput(drink))
        )
        showing.Q3(
            e_2(null, DayFragmentDescInput(drink))
        )
        showing.Q3(
            g_2()
        )
        showing.Q3(
            e_2(null, DayFragmentCapacityInput(capacityHint, capacityValue, system, drink, capacityError))
        )
        showing.Q3(
            e_2(null, DayFragmentFactorInput(factorHint, drink, factorError))
        )
        showing.Q3(
            b_2(null, DayFragmentTemperatureInput(temperatureOptions, drink))
        )
        showing.Q3(
            g_2(null, DayFragmentCustomizationInfo)
        )
        showing.Q3(
            d_2(null, DayFragmentIconItem(icon, fragment, drink, updatedDrink, canDelete, isNew))
        )
        showing.Q3(
            d_2(null, DayFragmentColorItem(showing, drink, fragment, updatedDrink, canDelete, isNew))
        )
        showing.J3(
            DayFragmentDrinkSheetResult(isNew, fragment, drink, canDelete, updatedDrink)
        )
    }
}
