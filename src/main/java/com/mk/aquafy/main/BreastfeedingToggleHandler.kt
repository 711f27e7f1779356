package com.mk.aquafy.main

import com.mk.aquafy.data.models.DrinkProfile

class BreastfeedingToggleHandler(
    private val profile: DrinkProfile
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        profile.breastFeeding = p1
    }
}
