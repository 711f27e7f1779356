package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

import k9.k_2

internal class DayFragmentFactorValidator(
    private val drink: Drink,
    private val errorMessage: String
) : (String) -> k_2 {
    override fun invoke(input: String): k_2 {
        return if (input.isNotEmpty() && input.toLong() in 0..100) {
            drink.factor = input.toInt()
            k_2(true)
        } else {
            k_2(false, errorMessage)
        }
    }
}
