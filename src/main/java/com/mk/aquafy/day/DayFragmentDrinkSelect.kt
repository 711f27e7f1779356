package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

import o9.a_2

internal class DayFragmentDrinkSelect(
    private val drinks: List<Drink>,
    private val fragment: DayFragment
) : (Int, a_2) -> Unit {
    override fun invoke(position: Int, adapter: a_2) {
        val drink = drinks[position]
        fragment.getDayViewModel().addDrink(drink)
        fragment.getMainViewModel().getDrinkAddedEvent().call()
    }
}
