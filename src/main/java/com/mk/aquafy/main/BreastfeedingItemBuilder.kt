/*
 * Sets up the breastfeeding toggle, active only when the profile's sex is not male, and passes
 * changes to BreastfeedingToggleHandler bound to the same profile.
 */
package com.mk.aquafy.main

import com.mk.aquafy.R
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.utilities.Sex
import form.FlagField

class BreastfeedingItemBuilder(
    private val profile: DrinkProfile
) : (FlagField) -> Unit {
    override fun invoke(field: FlagField) = field.run {
        isActive = profile.sex != Sex.MALE
        iconRes = R.drawable.ic_breastfeeding
        titleRes = R.string.breastfeeding
        setChangeListener(BreastfeedingToggleHandler(profile))
    }
}
