/*
 * Callback that reopens the drink editor with the captured drink, flags and original drink. The
 * icon sheet runs it on close, in the same way as DayFragmentColorDismiss.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

internal class DayFragmentIconDismiss(
        private val fragment: DayFragment,
        private val drink: Drink,
        private val isNewTemplate: Boolean,
        private val isTemplate: Boolean,
        private val originalDrink: Drink?
) : Function0<Unit> {
    override fun invoke() {
        fragment.showDrinkEditor(drink, isNewTemplate, isTemplate, originalDrink)
    }
}
