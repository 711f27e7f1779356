/*
 * Sets up the lifestyle choice field, preselecting the profile's current lifestyle by enum ordinal
 * and storing the chosen index back as a Lifestyle.
 */
package com.mk.aquafy.main

import com.mk.aquafy.R
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.utilities.Lifestyle
import form.ChoiceField

class LifestyleItemBuilder(
    private val profile: DrinkProfile,
    private val options: List<String>
) : (ChoiceField) -> Unit {

    override fun invoke(field: ChoiceField) = field.run {
        enabled()
        iconRes = R.drawable.ic_heart_activity
        setTitle(R.string.lifestyle)
        choose(profile.lifestyle.ordinal)
        choices = options
        setSelectListener {
            // The index maps by ordinal, so options must be listed in Lifestyle's declaration
            // order.
            profile.lifestyle = Lifestyle.values()[it]
        }
    }
}
