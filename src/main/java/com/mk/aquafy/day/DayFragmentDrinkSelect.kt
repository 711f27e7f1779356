/*
 * Handles picking a drink from an options list; the position indexes into drinks, so that list
 * must match the order of the shown options.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

import com.maxkeppeler.sheets.options.Option

internal class DayFragmentDrinkSelect(
    private val drinks: List<Drink>,
    private val fragment: DayFragment
) : (Int, Option) -> Unit {
    override fun invoke(position: Int, option: Option) {
        val drink = drinks[position]
        fragment.getDayViewModel().addDrink(drink)
        // The drink is added through the day view model first, and only then is the main view
        // model told that a drink was added.
        fragment.mainViewModel.getDrinkAddedEvent().call()
    }
}
