package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

/** A listener for editing drinks. */
interface DrinkActionListener {

    fun onEditDrink(drink: Drink)

    fun onDrinkClick(drink: Drink)
}
