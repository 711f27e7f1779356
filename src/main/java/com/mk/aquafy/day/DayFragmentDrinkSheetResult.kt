/*
 * Commits the edited drink when the sheet's positive button fires; the Bundle is not read.
 */
package com.mk.aquafy.day

import android.os.Bundle

import com.mk.aquafy.data.models.Drink

internal class DayFragmentDrinkSheetResult(
    private val isTemplate: Boolean,
    private val fragment: DayFragment,
    private val drink: Drink,
    private val isNewTemplate: Boolean,
    private val originalDrink: Drink?
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        // isTemplate is checked before isNewTemplate, so when both are true the template is
        // updated, not added. In the last branch originalDrink must be non-null, or !! throws.
        if (isTemplate) {
            fragment.getDayViewModel().updateTemplate(drink)
        } else if (isNewTemplate) {
            fragment.getDayViewModel().addTemplate(drink)
        } else {
            fragment.getDayViewModel().replaceDrink(drink, originalDrink!!)
        }
    }
}
