package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

internal class DayFragmentColorDismiss(
    private val fragment: DayFragment,
    private val drink: Drink,
    private val isNew: Boolean,
    private val fromTemplate: Boolean,
    private val copy: Drink?
) : Function0<Unit> {
    override fun invoke() {
        fragment.showDrinkEditor(drink, isNew, fromTemplate, copy)
    }
}
