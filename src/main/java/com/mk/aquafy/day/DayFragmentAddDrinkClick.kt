/*
 * Adapts a no-argument callback into a call to the fragment's onAddDrinkClick.
 */
package com.mk.aquafy.day

internal class DayFragmentAddDrinkClick(private val fragment: DayFragment) : () -> Unit {
    override fun invoke() {
        fragment.onAddDrinkClick()
    }
}
