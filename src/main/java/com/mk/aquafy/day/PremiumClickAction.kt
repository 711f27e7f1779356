/*
 * Fires the premium event on the day fragment's main view model when invoked.
 */
package com.mk.aquafy.day

internal class PremiumClickAction(
    private val fragment: DayFragment
) : () -> Unit {

    override fun invoke() {
        fragment.mainViewModel.premiumEvent.call()
    }
}
