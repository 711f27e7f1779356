/*
 * No-argument callback that goes back to the drink templates via showDrinkTemplates.
 */
package com.mk.aquafy.day

internal class DayFragmentDismissAction(
    private val fragment: DayFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showDrinkTemplates()
    }
}
