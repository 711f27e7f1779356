/*
 * Toggle callback that copies the checked state into the given DrinkProfile's breastFeeding field.
 */
package com.mk.aquafy.main

import com.mk.aquafy.data.models.DrinkProfile

class BreastfeedingToggleHandler(
    private val profile: DrinkProfile
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        profile.breastFeeding = isChecked
    }
}
