package com.mk.aquafy.day

import android.os.Bundle

import com.mk.aquafy.data.models.Drink

internal class DayFragmentDrinkSheetResult(
    private val isNew: Boolean,
    private val fragment: DayFragment,
    private val drink: Drink,
    private val canDelete: Boolean,
    private val updatedDrink: Drink?
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        if (isNew) {
            fragment.getDayViewModel().insertDrink(drink)
        } else if (canDelete) {
            fragment.getDayViewModel().deleteDrink(drink)
        } else {
            fragment.getDayViewModel().replaceDrink(drink, updatedDrink!!)
        }
    }
}
